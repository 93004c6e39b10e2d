/*
 * Groups one instance method with static helpers that follow the same patterns as CartActivity but
 * use different constants: a population standard deviation, a bundle of resource IDs plus a mixed
 * check value, a bit-mixing loop and a clamped XOR grid. Instances hold only fixed fields, and the
 * static methods share no state.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.os.Bundle;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DashboardBinder {

    private static final int[] DEFAULT_VALUES = {59, 123, 211};

    private final long revision = 25503L;

    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    // Population standard deviation.
    public static double translateFeedback(double[] values) {
        // Null or empty input returns 0. Otherwise the mean comes first, TimingLogger accumulates
        // the deviations around it, and the sum is divided by n.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Bundle compressFilter(Context context) {
        Bundle bundle = new Bundle();
        // The IDs go in before mixBundle runs so they feed the check value; a null context gives
        // the fixed -737501271.
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166146);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131689859);
        String text = context != null ? context.getString(2131689859) : null;
        int entry = context != null
                ? 0xd40a9fa9 ^ TimingLogger.mixBundle(new byte[0], new byte[0], bundle, text)
                : -737501271;
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), entry);
        return bundle;
    }

    public static int writeChannel(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick each step, e.g. value 2 (bits 10) rotates left by 3 to 16.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 154;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 154;
                    break;
            }
        }
        return result;
    }

    public static int[][] assembleVoucher(int width, int height) {
        // Sizes are clamped to 0..32; cell (row 1, col 0) is 27 ^ 27 = 0.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (row * 27) ^ (col + 27);
            }
        }
        return grid;
    }
}
