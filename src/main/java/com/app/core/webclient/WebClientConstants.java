/*
 * A constant holder that cannot be instantiated, since its only constructor is private.
 */
package com.app.core.webclient;

public final class WebClientConstants {
    public static final int DEFAULT_FLAG = 0;

    private WebClientConstants() {
    }
}
