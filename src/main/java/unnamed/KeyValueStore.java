/*
 * A static front for key-value access. The reads and putString go to MmkvStore's default store,
 * while open returns a separate named store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Named key-value stores.
 */
public final class KeyValueStore {

    private KeyValueStore() {
    }

    public static MMKV open(String name) {
        // Multi-process mode lets more than one process of the app open the same named store.
        return MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
    }

    public static String getString(String key) {
        return MmkvStore.getString(key);
    }

    public static long getLongOr(String key, long defaultValue) {
        return MmkvStore.getLongOr(key, defaultValue);
    }

    public static int getIntOr(String key, int defaultValue) {
        return MmkvStore.getIntOr(key, defaultValue);
    }

    public static String getStringOr(String key, String defaultValue) {
        return MmkvStore.getStringOr(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // Writes straight through the default store's encode, with no default handling, unlike the
        // OrDefault reads.
        MmkvStore.kv.encode(key, value);
    }
}
