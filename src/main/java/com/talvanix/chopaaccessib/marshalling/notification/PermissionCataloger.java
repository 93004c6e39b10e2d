/*
 * Holds two unused instance fields and describe(), plus two static helpers. One takes a spread
 * measure of doubles: it computes the mean, folds each value in through TimingLogger.accumulate,
 * and returns the square root of the total divided by the count, or 0 for null or empty input.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PermissionCataloger {
    private static final int[] SEED_VALUES = new int[]{23, 169, 171};

    private final long revision = 54875L;

    private final String marker = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    public String describe() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    public static double aggregateApp(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each failed resource check adds one point, as does a non-empty string, and two or more
     * points give true; a null context gives false.
     */
    public static boolean rebuildAddress(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.checkResource(context, 2131623949)) {
            score++;
        }
        if (!TimingLogger.checkResource(context, 2130772045)) {
            score++;
        }
        if (!TimingLogger.checkResource(context, R.drawable.xg7c1m)) {
            score++;
        }
        if (!context.getString(2131690651).isEmpty()) {
            score++;
        }
        return score >= 2;
    }
}
