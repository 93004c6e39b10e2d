/*
 * Holds one shared, writable static int that starts at 0; the class cannot be instantiated.
 */
package com.h.s1.webclient;

/** A code that the bridge's completion answers read. */
public final class BridgeConstants {
    public static int code;

    private BridgeConstants() {
    }
}
