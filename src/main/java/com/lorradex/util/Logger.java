/*
 * Writes the message at info level under the caller's tag.
 */
package com.lorradex.util;

import android.util.Log;

/** The SDK's info log. */
public final class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
