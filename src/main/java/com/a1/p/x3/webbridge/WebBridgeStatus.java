/*
 * Holds one process-wide static int; the class has no instances.
 */
package com.a1.p.x3.webbridge;

/** The web bridge's state that its click listener reads. */
public final class WebBridgeStatus {
    public static int status;

    private WebBridgeStatus() {
    }
}
