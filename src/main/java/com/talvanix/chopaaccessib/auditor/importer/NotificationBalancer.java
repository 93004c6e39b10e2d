/*
 * Static helpers that repeat the sync service's patterns with their own constants: an XOR string
 * transform, a size-clamped grid builder, a seeded string hash, a bit-mixing loop, a spread
 * calculation over samples and a resource-name builder. Instances hold only two final fields and a
 * describe method that returns a decoded string.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NotificationBalancer {

    private static final int[] DEFAULT_VALUES = { 14, 11, 186 };

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 41688L;

    /**
     * The reverse walk and the final reverse cancel out, so each char is XORed with 0x1d in place
     * order. Applying it twice restores the input.
     */
    public static String allocateCamera(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x1d));
        }
        return builder.reverse().toString();
    }

    public static int[][] appendSubscription(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
    int h = Math.max(0, Math.min(32, height));
    int[][] grid = new int[h][w];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // Multiplication binds tighter than XOR, so this is (row*14) ^ (col+14). For
                // example, row 1, col 0 gives 14 ^ 14 = 0.
                grid[row][col] = row * 14 ^ (col + 14);
            }
        }
        return grid;
    }

    public static int[] bindPermission(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static int calculateWorkspace(String input) {
        if (input == null) {
            return 0;
        }
        // Seeded with 0x38 (56), so an empty string gives 56 and "a" gives 56*31+97 = 1833. The
        // int arithmetic wraps on long input.
        int signature = 0x38;
        for (int idx = 0; idx < input.length(); idx++) {
            signature = signature * 31 + input.charAt(idx);
        }
        return signature;
    }

    public static double comparePlaylist(double[] samples) {
        // Guards against null or empty input so the divisions below never see a zero count.
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double sample : samples) {
            mean += sample;
        }
        mean /= samples.length;
        double sq = 0.0d;
        for (double sample : samples) {
            sq = TimingLogger.accumulateSquaredDeviation(sample, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    public static int groupBilling(int value, int steps) {
        int current = value;
        for (int step = 0; step < Math.max(0, steps); step++) {
            // The low two bits pick the operation each pass. Example: value 4 with one step takes
            // mode 0 and gives 8 ^ 0xc9 = 193.
            int mode = current & 3;
            if (mode == 0) {
            current = (current << 1) ^ 0xc9;
            } else if (mode == 1) {
            current = (current >>> 1) + step;
            } else if (mode == 2) {
            current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (step * 201);
            }
        }
        return current;
    }

    public static String indexChannel(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        StringBuilder builder = new StringBuilder();
        // Begins with the first resource's type name, then lets the helpers append entries and
        // build the final string.
        builder.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131623953);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131167173);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, builder, ctx, R.string.gjua);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
