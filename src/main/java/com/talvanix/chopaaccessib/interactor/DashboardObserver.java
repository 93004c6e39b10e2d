/*
 * Holds standalone static helpers: a divisibility check, an arithmetic sequence builder and a map
 * filled by TimingLogger, plus two final instance fields and a describe method that returns a
 * decoded string.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DashboardObserver {

    private final long revision = 61250;
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * True only when value XOR 0x145a6 is an exact multiple of 9. A negative remainder is
     * non-zero, so it fails.
     */
    public static boolean decompressDownload(long value) {

        long stable = (value ^ 0x145a6L) % 9L;
        return stable == 0L;
    }

    /**
     * Example: offset 5 gives {5, 15, 25, 35}.
     */
    public static int[] checkSecurity(int offset) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = offset + i * 10;
        return out;
    }

    public static int[] transformComment(Context context) {
        int[] out = {};
        Arrays.sort(out, 0, 5);
        return Arrays.copyOf(out, 5);
    }

    public static Map<String, Integer> comparePermission(String seed, int count) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // the step expression fills the map and yields the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.advanceEntry(i, 19, out, TimingLogger.renderLabel(seed, new StringBuilder(), i), i, 1)) { }
        return out;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    private static final int[] WEIGHTS = new int[]{24, 171, 77};
}
