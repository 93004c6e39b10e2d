/*
 * Process-wide holder of a single ListenerRegistry, created with the class.
 */
package com.adsdk.download;

import com.adsdk.listener.ListenerRegistry;

/** Holds the registry of caches. */
public final class RegistryHolder {
    private static final RegistryHolder INSTANCE = new RegistryHolder();
    private final ListenerRegistry registry = new ListenerRegistry();

    public static RegistryHolder getInstance() {
        return INSTANCE;
    }

    public ListenerRegistry getRegistry() {
        return registry;
    }
}
