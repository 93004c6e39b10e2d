/*
 * Writes SDK errors to logcat under one tag: throwables at warn level and formatted messages at
 * error level.
 */
package com.lorradex.log;

import android.util.Log;

/** The SDK's error log. */
public final class ErrorLogger {
    private static final String TAG = "TTDownloader";

    public static void log(Throwable t) {
        Log.w(TAG, "error", t);
    }

    public static void logException(Throwable t) {
        log(t);
    }

    public static void error(String format, Object... args) {
        // String.format throws when the format and its arguments don't match, so callers must pass
        // matching arguments.
        Log.e(TAG, String.format(format, args));
    }
}
