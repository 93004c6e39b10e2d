// Stand-in for the ZX device-id SDK (not served): the holder of its settings storage, under the copy's name.
package com.zx.core.util;

public final class StorageManager$Holder {
    public static final StorageManager$Holder INSTANCE = new StorageManager$Holder();
    public final SettingsStorage storage = new SettingsStorage();
}
