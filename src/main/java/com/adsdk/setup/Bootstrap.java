/*
 * Holds one eagerly created instance, and its start call sets a volatile started flag.
 */
package com.adsdk.setup;

/** Starts the download manager once. */
public final class Bootstrap {
    private static final Bootstrap INSTANCE = new Bootstrap();
    private volatile boolean started;

    public static Bootstrap getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
