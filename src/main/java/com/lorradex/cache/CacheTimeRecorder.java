/*
 * Keeps, in one shared instance, the last time recorded for each key; a later record replaces an
 * earlier one, and an unknown key gives null.
 */
package com.lorradex.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** When each key's data last reached the cache. */
public final class CacheTimeRecorder {
    private static final CacheTimeRecorder INSTANCE = new CacheTimeRecorder();
    private final Map<String, Long> times = new ConcurrentHashMap<>();

    public static CacheTimeRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Any positive scene is on: 0 or a negative number is off, 1 or 5 is on.
     */
    public boolean isEnabled(int scene) {
        return scene > 0;
    }

    public void record(String key, long time) {
        times.put(key, time);
    }

    public Long getTime(String key) {
        return times.get(key);
    }
}
