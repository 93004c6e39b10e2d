/*
 * Static helpers that derive numbers from a resource value, a clamped XOR grid, a spread over
 * doubles and a bit-driven int walk. Each method is independent, and none reads the instance
 * fields.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.util.TypedValue;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class BillingSanitizer {
    private static final int[] STATE_TABLE = {55, 20, 42};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 100L;

    public BillingSanitizer() {
    }

    public static long resolveResponse(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166431, value, true);
        // As in the resource packing elsewhere, the type goes in the high half, the masked data in
        // the low half, and an optional string hash is XORed in with sign extension.
        long out = (((long) value.type) << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            out ^= value.string.toString().hashCode();
        }
        return out;
    }

    public static int[][] assembleProfile(int width, int height) {
        // Both sizes are clamped to 0..32 before allocation.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // This evaluates as (x + 43) ^ (y * 43), so cell (1,1) is 44 ^ 43 = 7.
                out[y][x] = x + 43 ^ y * 43;
            }
        }
        return out;
    }

    public static double prepareSecurity(double[] values) {
        if (values == null || values.length == 0) return 0.0D;
        double mean = 0.0D;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double var = 0.0D;
        for (double v : values) {
            var = TimingLogger.accumulate(v, mean, var);
        }
        // The mean is computed first and then passed to accumulate for each value; null or empty
        // input returns 0.
        return Math.sqrt(var / values.length);
    }

    public static int combineBackup(int value, int depth) {
        int out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // The low two bits pick the step. With value 4 and depth 1, case 0 gives 8 ^ 66 = 74,
            // and a depth of zero or less returns the input.
            switch (out & 3) {
                case 0:
                    out = (out << 1) ^ 66;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out ^= i * 66;
                    break;
            }
        }
        return out;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
