/*
 * Standalone static helpers with no shared state. They compute a seeded string hash, the
 * population standard deviation of an array, a bit-mixing loop whose branch depends on the current
 * low bits, and a long packed from a drawable's intrinsic size and stateful flag.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WorkspaceMerger {
    private static final int[] STATE_TABLE = {30, 187, 185};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 28512;

    public static int allocateCalendar(String source) {
        if (source == null) {
            return 0;
        }

        // The seed is 91 and each char is folded in as hash*31+ch. Example "a": 91*31+97 = 2918; a
        // null input gives 0.
        int hash = 0x5B;
        for (int i = 0; i < source.length(); i++) {
            hash = (hash * 31) + source.charAt(i);
        }
        return hash;
    }

    public static double assembleCertificate(double[] values) {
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
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // Dividing by n rather than n-1 gives the population form; null or empty input returns
        // 0.0.
        return Math.sqrt(variance / values.length);
    }

    public static int encryptImage(int seed, int rounds) {
        int current = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Each round branches on the current low two bits. Example: seed 4 for one round is
            // case 0, giving 8^0x1B = 19.
            switch (current & 0x3) {
                case 0: current = (current << 1) ^ 0x1B; break;
                case 1: current = (current >>> 1) + i; break;
                case 2: current = Integer.rotateLeft(current, 3); break;
                default: current ^= (i * 0x1B); break;
            }
        }
        return current;
    }

    public static long restoreOrder(Context context) {
        if (context == null) {
            return 0L;
        }

        Drawable drawable = context.getResources().getDrawable(2131167057);
        // Width fills the high 32 bits. Height is masked to the unsigned low 32 bits so that a -1
        // (no intrinsic size) does not sign-extend over the width. A stateful drawable inverts
        // every bit.
        long encoded = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            encoded = ~encoded;
        }
        return encoded;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
