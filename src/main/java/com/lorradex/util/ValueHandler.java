/*
 * Logs the value at debug level; String.valueOf turns null into "null".
 */
package com.lorradex.util;

import android.util.Log;

/** Handles a value that the SDK posts from its worker. */
public final class ValueHandler {
    public static void handle(String value) {
        Log.d("ValueHandler", String.valueOf(value));
    }
}
