/*
 * Keeps a single shared static int, 0 at start; the private constructor blocks instances.
 */
package com.h.s1.webclient;

/** A code that the bridge's answers read. */
public final class WebBridgeConfig {
    public static int code;

    private WebBridgeConfig() {
    }
}
