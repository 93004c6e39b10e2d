/*
 * Process-wide status codes by key, kept in a ConcurrentHashMap for concurrent access; setStatus
 * ignores null keys.
 */
package com.lorradex.status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The status of each ad action, by its key (2: rejected). */
public final class StatusTracker {
    private static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();

    public static void setStatus(String key, int status) {
        if (key != null) {
            STATUS.put(key, status);
        }
    }

    public static int getStatus(String key) {
        Integer status = key == null ? null : STATUS.get(key);
        // Unknown and null keys read as 0, so a missing key cannot be told apart from a stored 0.
        return status == null ? 0 : status;
    }
}
