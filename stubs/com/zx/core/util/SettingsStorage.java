// Stand-in for the ZX device-id SDK (not served): its stored settings, by id, kept in memory.
package com.zx.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingsStorage {
    public final Map<Integer, String> values = new ConcurrentHashMap<>();

    public void set(int id, String value, boolean encrypt) {
        values.put(id, value);
    }
}
