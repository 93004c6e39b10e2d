/*
 * Holds stateless static helpers: one fills a text report from resource metadata, one fills an
 * ordered map in a loop whose update step is done by a helper, one builds a small arithmetic
 * array, and one tests a seed against a fixed constant. The static methods cannot read the
 * instance fields, so they share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SessionDecoder {
    private final long revision = 0x4F0BL;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SessionDecoder() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context returns an empty string; otherwise the builder starts with the type name of
     * the first resource id, and TimingLogger then appends two entries and produces the returned
     * string.
     */
    public static String encryptFeedback(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623950));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623950);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166138);
        return TimingLogger.finishReport(new byte[]{}, new byte[]{}, sb, context, 2131690905);
    }

    /**
     * A negative count is clamped to zero, which gives an empty map. The insertion-ordered map
     * keeps entries in the order the helper adds them, and the loop ends only when the helper's
     * returned index reaches the count.
     */
    public static Map<String, Integer> parseWorkspace(String base, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the loop's update step is delegated to the helper
        for (int index = 0; index < Math.max(0, count);
                index = TimingLogger.advanceEntries(index, 9, map, TimingLogger.buildKey(base, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Fills four slots with a series that starts at limit and steps by 5, e.g. limit 10 gives {10,
     * 15, 20, 25}.
     */
    public static int[] restoreCache(int limit) {
        int[] arr = new int[4];
        int index = 0;
        while (index < arr.length) {
            arr[index] = index * 5 + limit;
            ++index;
        }
        return arr;
    }

    /**
     * XORs the seed with a fixed constant and tests divisibility by 9. Java's remainder keeps the
     * sign, so a negative multiple of 9 still yields true.
     */
    public static boolean verifyWeb(long seed) {
        long value = 0x1198DL;
        value ^= seed;
        return value % 9L == 0L;
    }

    private static final int[] STATE_TABLE = new int[]{76, 104, 238};
}
