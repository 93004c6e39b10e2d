/*
 * Static helpers over a single MMKV instance opened in multi-process mode, so several processes of
 * the app can share its values. Getters without a default fall back to "", false or 0 for an
 * absent key, and the Or variants use the caller's default instead.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * The instance is opened during class initialization, so MMKV must already be initialized
     * before this class is first touched.
     */
    public static MMKV kv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.MULTI_PROCESS_MODE);

    public static String getString(String key) {
        return getStringOr(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }
    public static void putInt(String key, Integer value) {
        // intValue unboxes the value, so a null Integer throws NullPointerException instead of
        // storing anything.
        kv.encode(key, value.intValue());
    }

    public static long getLong(String key) {
        return getLongOr(key, 0);
    }

    public static void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public static long getLongOr(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public static String getStringOr(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static boolean getBooleanOr(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static int getIntOr(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

}
