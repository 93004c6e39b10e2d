/*
 * Turns an int received over the binder back into a ListenerType by its ordinal, and falls back to
 * MAIN for anything out of range.
 */
package com.lorradex.download2;

import com.lorradex.constants.ListenerType;

/** Maps a listener priority sent over the binder to its type. */
public final class DownloadUtils {
    public static ListenerType toListenerType(int ordinal) {
        ListenerType[] types = ListenerType.values();
        // With n types, 0 to n-1 index directly, while -1 or n give MAIN.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : ListenerType.MAIN;
    }
}
