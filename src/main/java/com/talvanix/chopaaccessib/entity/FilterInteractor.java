/*
 * Two static helpers. One returns five fixed resource ids as a new array sorted ascending. The
 * other returns the spread of a double array, built from its mean and a running total that
 * TimingLogger keeps. Neither helper reads instance or shared state.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FilterInteractor {
    private static final int[] SEED_VALUES = new int[]{8, 28, 90};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 30429L;

    public FilterInteractor() {
    }

    public static int[] aggregatePreference(Context context) {
        int[] out = new int[]{2131623951, 2130772040, 2131166194, R.string.mvqq, R.layout.yzr2};
        Arrays.sort(out, 0, out.length);
        return Arrays.copyOf(out, out.length);
    }

    /**
     * Null or empty input gives 0.0; the running total is divided by the element count before the
     * square root.
     */
    public static double resolveApp(double[] values) {
        if(values == null || values.length == 0) return 0.0D;
        double sum = 0.0D;
        for(double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0D;
        for(int i = 0; i < values.length; ++i) variance = TimingLogger.squaredDeviation(values[i], mean, variance);
        return Math.sqrt(variance / values.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
