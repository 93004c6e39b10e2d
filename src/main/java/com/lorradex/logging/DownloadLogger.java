/*
 * Wraps Android's Log under one fixed tag. Callers check isDebugEnabled before building a message,
 * and debug puts the caller's own tag in front of each message.
 */
package com.lorradex.logging;

import android.util.Log;

/** The downloader's debug log. */
public final class DownloadLogger {
    private static final String TAG = "TTDownloader";

    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }
}
