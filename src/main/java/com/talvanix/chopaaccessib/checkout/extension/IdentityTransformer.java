/*
 * Holds static numeric helpers and one instance method. The helpers compute a population standard
 * deviation, run a low-bits-driven mixing loop, hash a raw resource's bytes with fixed finishing
 * constants, and hash a string polynomially with seed 67. Only describe uses an instance, and it
 * decodes its string afresh on each call.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class IdentityTransformer {

    private static final int[] DEFAULT_VALUES = {71, 66, 82};
    private final long revision = 79356L;
    /**
     * Decoded once for each instance, when the instance is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the standard deviation of the values, or 0 for null or empty input.
     */
    public static double archiveFeedback(double[] basis) {
        double result = 0.0;
        if (basis != null && basis.length != 0) {
            double sum = 0.0;
            for (double value : basis) {
                sum += value;
            }
            double mean = sum / basis.length;
            double variance = 0.0;
            for (double value : basis) {
                // TimingLogger.accumulateSquaredDeviation receives the running total and returns
                // the new one. Dividing that total by the count, rather than count minus one,
                // gives the population form.
                variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
            }
            result = Math.sqrt(variance / basis.length);
        }
        return result;
    }

    public static int estimateTelemetry(int source, int latency) {
        int base = source;
        int window = latency;
        int marker1 = base;
        int layer = 0;
        // A non-positive latency runs no rounds and returns source unchanged. Each round branches
        // on the low two bits of the value. Tracing source 0 with latency 2: round 0 has bits 0,
        // giving (0<<1)^0xaa = 170; round 1 has bits 2, giving rotateLeft(170, 3) = 1360.
        while (layer < Math.max(0, window)) {
            int clock = marker1 & 0x3;
            if (clock != 0) {
                if (clock != 1) {
                    if (clock != 2) {
                        marker1 ^= layer * 170;
                    } else {
                        marker1 = Integer.rotateLeft(marker1, 3);
                    }
                } else {
                    marker1 = (marker1 >>> 1) + layer;
                }
            } else {
                marker1 = (marker1 << 1) ^ 0xaa;
            }
            layer++;
        }
        return marker1;
    }

    /**
     * Hashes the bytes of a raw resource and mixes in fixed constants.
     */
    public static int resolveContact(Context ctx) {
        int salt = 276;
        if (ctx == null) {
            return salt;
        }
        Resources res = ctx.getResources();
        // Uses the same chunked multiply-by-33 XOR scheme as the other resource hashes, starting
        // at 276. A read failure folds a constant into the partial hash instead of stopping.
        try (InputStream in = res.openRawResource(2131623945)) {
            byte[] block = new byte[256];
            int length = 0;
            while ((length = in.read(block)) != -1) {
                for (int index = 0; index < length; index++) {
                    salt = salt * 33 ^ (block[index] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            salt ^= 0x7f0e0009;
        }
        // These finishing rotations and XORs run after both a full read and a failed read; a null
        // context returns 276 before reaching them.
        salt = Integer.rotateLeft(salt, 3);
        salt ^= 0x7f01004d;
        salt = Integer.rotateLeft(salt, 5);
        salt ^= 0x7f0707b4;
        salt = Integer.rotateLeft(salt, 7);
        salt ^= 0x7f0f0476;
        return salt;
    }

    public static int scheduleDocument(String index) {
        if (index == null) return 0;
        int counter = 67;
        for (int position = 0; position < index.length(); position++) {
            // This is a String.hashCode-style polynomial seeded with 67, so "a" gives 31*67+97 =
            // 2174, an empty string gives 67, and null gives 0.
            counter = 31 * counter + index.charAt(position);
        }
        return counter;
    }

    public String describe() {
        // Decodes on each call instead of returning the marker field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
