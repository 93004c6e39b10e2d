/*
 * One shared, writable static int, 0 until assigned; no instances can be made.
 */
package com.h.s1.webclient;

/** A code that the bridge's list answers read. */
public final class ClientConfig {
    public static int code;

    private ClientConfig() {
    }
}
