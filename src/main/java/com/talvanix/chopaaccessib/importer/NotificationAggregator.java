/*
 * Holds a fixed revision and a decoded note set by the constructor, plus static helpers that build
 * small integer grids and arrays; describe returns a freshly decoded string each call.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;

import java.util.Arrays;

import unnamed.StringDecoder;

public final class NotificationAggregator {
    private static final int[] STATE_TABLE = {59, 132, 135};
    private final String note;
    private final long revision;

    public NotificationAggregator() {
        this.note = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 886L;
    }

    public static int[] transformTimeline(Context ctx) {
        int[] arr = {};
        Arrays.sort(arr, 0, 5);
        return Arrays.copyOf(arr, 5);
    }

    /**
     * Both sizes are clamped to 0..32; row 0 holds j+64, and m[1][0] = 64 ^ 64 = 0.
     */
    public static int[][] refreshDelivery(int capacity, int whatever) {
        int cap = Math.max(0, Math.min(32, capacity));
        int mR = Math.max(0, Math.min(32, whatever));
        int[][] m = new int[mR][cap];
        for (int i = 0; i < mR; i++)
            for (int j = 0; j < cap; j++)
                m[i][j] = (j + 0x40) ^ (i * 0x40);
        return m;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
