/*
 * Holds the SDK's service objects by name in a static concurrent map, filled when the class loads
 * with a ThreadService under thread_service; an unknown name gives null.
 */
package com.adsdk.service;

import com.adsdk.thread.ThreadService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's services by name. */
public final class ServiceManager {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        // Made when the class loads, so every caller of getService shares this one ThreadService.
        SERVICES.put("thread_service", new ThreadService());
    }

    public static Object getService(String name) {
        return SERVICES.get(name);
    }
}
