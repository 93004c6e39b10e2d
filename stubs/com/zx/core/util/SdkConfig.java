// Stand-in for the ZX device-id SDK (not served): its settings in memory.
package com.zx.core.util;

public final class SdkConfig {
    public static int permissionDialogAllowed;

    private SdkConfig() {
    }
}
