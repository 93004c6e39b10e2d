/*
 * Looks up caches by string key in a concurrent map that can be read from several threads at once.
 */
package com.adsdk.listener;

import com.adsdk.cache.Cache;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The caches registered by key. */
public class ListenerRegistry {
    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    public boolean contains(String key) {
        // The null test comes first because ConcurrentHashMap throws on a null key, so here a null
        // key counts as absent.
        return key != null && caches.containsKey(key);
    }

    public Cache get(String key) {
        return caches.get(key);
    }
}
