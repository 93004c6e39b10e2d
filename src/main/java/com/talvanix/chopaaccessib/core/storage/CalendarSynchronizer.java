/*
 * Groups independent static helpers with no shared mutable state: an integer mixing loop, a
 * standard-deviation calculation, a clamped grid, a character XOR transform, a check that scores
 * several resource flags, and a reader that turns a binary header in a raw resource into text.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CalendarSynchronizer {
    private final String marker = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private final long revision = 23970L;

    public String describe() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    private static final int[] SEED_VALUES = new int[] {76, 150, 246};

    /**
     * Same four-mode round scheme as its sibling helpers, but with constant 38. Example: input 4
     * with one round gives 8 ^ 38 = 46.
     */
    public static int filterVideo(int input, int rounds) {
        int state = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 38;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 38);
                    break;
            }
        }
        return state;
    }

    /**
     * Computes the mean first, then lets TimingLogger fold each value against that mean. Returns
     * the square root of the total divided by the count, or 0.0 for null or empty input.
     */
    public static double partitionHistory(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String deduplicateClipboard(Context context) {
        if (context == null) {
            return StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
        }
        try (DataInputStream in = new DataInputStream(
                context.getResources().openRawResource(2131623951))) {
            // DataInputStream reads big-endian values, and the read order must match the resource
            // layout: int, int, long, int. A shorter resource raises EOFException, which is caught
            // below, and try-with-resources closes the stream either way.
            int version = in.readInt();
            int flags = in.readInt();
            long timestamp = in.readLong();
            int length = in.readInt();
            // Version and timestamp are printed in hex, while flags and length are printed in
            // decimal, with decoded separators between them.
            return Integer.toHexString(version) + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + flags + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + length + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
        }
    }

    public static int[][] archiveDelivery(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            // Cells are (x + 14) ^ (y * 14). Example: y = 0, x = 1 gives 15, and y = 1, x = 0
            // gives 0.
            int rowMask = (y * 14);
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (x + 14) ^ rowMask;
            }
        }
        return grid;
    }

    public static boolean dispatchAddress(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        // Each of the three flags that hasFlag reports as absent adds one point, and a non-empty
        // string adds one more. The result is true when at least two of the four checks score.
        score += TimingLogger.hasFlag(context, 2131623953) ? 0 : 1;
        score += TimingLogger.hasFlag(context, 2130772037) ? 0 : 1;
        score += TimingLogger.hasFlag(context, 2131167213) ? 0 : 1;
        score += context.getString(R.string.dj30).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static String decompressExport(String value) {
        if (value == null) {
            return "";
        }
        // Same order-keeping scheme as the other XOR helpers but with XOR 12. Example: 'a' (97)
        // becomes 'm' (109).
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            sb.append((char) (ch ^ 12));
        }
        return sb.reverse().toString();
    }
}
