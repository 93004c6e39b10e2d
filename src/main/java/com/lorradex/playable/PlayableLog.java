/*
 * Sends a message and its throwable to Android's error log under the caller's tag.
 */
package com.lorradex.playable;

import android.util.Log;

/** The playable bridge's log. */
public final class PlayableLog {
    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
