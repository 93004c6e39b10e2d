/*
 * Task that stores whether the permission dialog is allowed, as 1 or 0. The value goes into the
 * shared SdkConfig field and into settings storage entry 20. Storage is written only when the
 * value changes.
 */
package com.zx.core.util;

public class PermissionDialogSetter implements Runnable{
    public final boolean allowPermission;

    public PermissionDialogSetter(ZXManagerCore xuState, boolean allowPermission){
        this.allowPermission = allowPermission;
    }

    @Override
    public void run() {
        try {
            SettingsStorage storage = StorageManager$Holder.INSTANCE.storage;
            int boolToInt = this.allowPermission ? 1 : 0;
            int i = SdkConfig.permissionDialogAllowed;
            // For example, passing true while the config already holds 1 leaves both the config
            // and the storage untouched.
            if (boolToInt != i) {
                SdkConfig.permissionDialogAllowed = boolToInt;
                storage.set(20, "" + SdkConfig.permissionDialogAllowed, false);
            }


        } catch (Throwable th) {
            ErrorLogger.log(th,Messages.newBuilder("ZXManager.allowPermissionDialog failed: "));
        }

    }
}
