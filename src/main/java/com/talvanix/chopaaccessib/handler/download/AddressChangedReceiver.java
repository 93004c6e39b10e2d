/*
 * Gathers small static helpers for packing a resource value into a long, building a bounded XOR
 * grid, XOR-masking strings, hashing strings, computing a spread of doubles and scrambling ints,
 * next to a broadcast receiver. None of the static helpers keeps state or calls another, so they
 * can run in any order. The receiver passes each broadcast to a push-tracking hook first and then
 * to a TimingLogger handler.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class AddressChangedReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = {61, 171, 122};

    /**
     * Returns 0 for a null context. Otherwise the value's type goes in the high 32 bits and its
     * data in the low 32. When the resolved value carries a string, its hashCode is sign-extended
     * and XORed in.
     */
    public static long aggregateCamera(Context context) {
        if (context == null) return 0L;
        android.util.TypedValue value = new android.util.TypedValue();
        android.content.res.Resources resources = context.getResources();
        resources.getValue(2131167402, value, true);
        long packed = ((long) value.type << 32) ^ ((long) value.data & 0xffffffffL);
        CharSequence str = value.string;
        return str == null ? packed : (packed ^ str.toString().hashCode());
    }

    public static int[][] filterCollection(int cols, int rows) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty table and a large one
        // stops at 32. For example, cell (1,2) is 93 ^ 95 = 2.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                table[i][j] = (i * 93) ^ (j + 93);
            }
        }
        return table;
    }

    public static String prepareBilling(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Characters are read back to front and then reversed again, so each output character sits
        // where its source did, XORed with 0x1F. For example, 'A' (0x41) becomes '^' (0x5E), and a
        // second call gives back the input.
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 0x1F));
        }
        return sb.reverse().toString();
    }

    public static int[] prepareToken(Context context) {
        int[] buffer = new int[0];
        java.util.Arrays.sort(buffer, 0, 5);
        return java.util.Arrays.copyOf(buffer, 5);
    }

    public static int registerEvent(String value) {
        if (value == null) return 0;
        // The hash starts at 32 and lets int overflow wrap. For example, "a" gives 32*31 + 97 =
        // 1089, and "" gives 32.
        int hash = 32;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    public static double transformAuth(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            // Each value, the mean and the running total go to the helper, and the total is then
            // divided by n rather than n−1.
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int weaveWeb(int value, int seed) {
        int out = value;
        // A seed of zero or less returns value unchanged. With value 0 and seed 1, case 0 gives (0
        // << 1) ^ 0x5B = 91.
        for (int i = 0; i < Math.max(0, seed); i++) {
            switch (out & 3) {
                case 0: out = (out << 1) ^ 0x5B; break;
                case 1: out = (out >>> 1) + i; break;
                case 2: out = Integer.rotateLeft(out, 3); break;
                default: out = out ^ (i * 0x5B);
            }
        }
        return out;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook runs before the null check, so it also sees null intents.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) return;
        TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
    }
}
