/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv). The served artifact holds only native libraries,
 * which the JVM cannot load, so this one keeps each store's values in memory for the process.
 */
package com.tencent.mmkv;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> stores = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    /**
     * The mode argument is ignored here, and no MMKV.initialize call is needed first. The library
     * throws IllegalStateException when initialize has not run, and it uses the mode to share a
     * store between processes.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = new MMKV();
            stores.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized boolean set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T read(String key, T defaultValue) {
        Object value = values.get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    public boolean encode(String key, boolean value) { return set(key, value); }
    public boolean encode(String key, int value) { return set(key, value); }
    public boolean encode(String key, long value) { return set(key, value); }
    public boolean encode(String key, float value) { return set(key, value); }
    public boolean encode(String key, double value) { return set(key, value); }
    public boolean encode(String key, String value) { return set(key, value); }
    public boolean encode(String key, Set<String> value) { return set(key, value == null ? null : new HashSet<>(value)); }

    public boolean decodeBool(String key) { return read(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return read(key, defaultValue); }
    public int decodeInt(String key) { return read(key, 0); }
    public int decodeInt(String key, int defaultValue) { return read(key, defaultValue); }
    public long decodeLong(String key) { return read(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return read(key, defaultValue); }
    public String decodeString(String key) { return readString(key, null); }
    public String decodeString(String key, String defaultValue) { return readString(key, defaultValue); }

    // SharedPreferences
    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return readString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return read(key, defValues); }
    @Override public int getInt(String key, int defValue) { return read(key, defValue); }
    @Override public long getLong(String key, long defValue) { return read(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return read(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return read(key, defValue); }
    @Override public synchronized boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * This registration is ignored here. The library's MMKV throws UnsupportedOperationException
     * for both registering and unregistering change listeners.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    private String readString(String key, String defaultValue) {
        Object value = read(key, null);
        return value instanceof String ? (String) value : defaultValue;
    }

    // SharedPreferences.Editor
    @Override public Editor putString(String key, String value) { set(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { set(key, value); return this; }
    @Override public Editor putLong(String key, long value) { set(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { set(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { set(key, value); return this; }
    @Override public Editor remove(String key) { set(key, null); return this; }
    @Override public synchronized Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
