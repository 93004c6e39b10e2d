/*
 * Process-wide map from a slot type and key to a timeout. Lookups never fail.
 */
package com.adsdk.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Timeouts set for one slot, over the slot type's. */
public final class TimeoutConfig {
    private static final TimeoutConfig INSTANCE = new TimeoutConfig();
    private final Map<String, Long> timeouts = new ConcurrentHashMap<>();

    public static TimeoutConfig getInstance() {
        return INSTANCE;
    }

    public long getTimeout(int type, String key) {
        // The key joins type and key with a colon; type 3 with key "banner" looks up "3:banner".
        Long timeout = timeouts.get(type + ":" + key);
        // A missing entry reads as 0.
        return timeout == null ? 0 : timeout;
    }
}
