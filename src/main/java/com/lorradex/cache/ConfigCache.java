/*
 * Stores fetched text in one shared concurrent map, keyed by the key and URL together.
 */
package com.lorradex.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The settings that were fetched, by key and URL. */
public final class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();
    private final Map<String, String> contents = new ConcurrentHashMap<>();

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, String url, String content) {
        // The map key is key + "|" + url, e.g. key "a" and url "b" give "a|b", so get must be
        // given both parts exactly as stored.
        contents.put(key + "|" + url, content);
    }

    public String get(String key, String url) {
        return contents.get(key + "|" + url);
    }
}
