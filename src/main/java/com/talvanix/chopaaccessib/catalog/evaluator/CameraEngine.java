/*
 * A stateless collection of static helpers that do not call one another, each turning its input
 * into a number, array, string, set or map. The input is an array, a string, a seed or an Android
 * Context whose resources are read. Several lean on TimingLogger and StringDecoder for key
 * building, separators and string assembly. No method reads an instance field, so the helpers can
 * be called in any order and from any thread.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CameraEngine {
    private static final int[] WEIGHTS = {41, 15, 122};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 8552L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Two passes over the input: the first finds the arithmetic mean, and the second folds each
     * value into a running total through TimingLogger.squaredDeviation. The result is the square
     * root of that total divided by the count. A null or empty array returns 0.0 before any
     * division by zero can happen.
     */
    public static double serializeAsset(double[] values) {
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
            variance = TimingLogger.squaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Builds four ints spaced nine apart from start, so start 5 gives {5, 14, 23, 32}. The
     * additions wrap silently near Integer.MAX_VALUE.
     */
    public static int[] bindResponse(int start) {
        int[] output = new int[4];
        for (int i = 0; i < output.length; i++) {
            output[i] = start + (i * 9);
        }
        return output;
    }

    /**
     * A null context yields an empty string. Otherwise a builder is started from the resource's
     * package name, and the type and entry names of the same resource id are added to it through
     * TimingLogger.
     */
    public static String bindReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resId = 2131428345;
        StringBuilder builder = TimingLogger.createBuilder(resources.getResourcePackageName(resId));
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(resId));
        return TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(resId));
    }

    /**
     * Without a context the seed is a fixed constant. With one, the string's hash is XORed with
     * its shifted length, then rotated and mixed with an entry name's length. Every path ends with
     * a left rotation by 3.
     */
    public static int assembleVideo(Context context) {
        int result;
        if (context != null) {
            String tag = context.getString(2131691281);
            int mixed = tag.length() + 1426777403;
            result = tag.hashCode() ^ mixed;
        } else {
            result = -508164251;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166980);
            result = Integer.rotateLeft(result, 5) ^ name.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static Map<String, Integer> formatActivity(String token, int rounds) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The counter moves only by the value TimingLogger.advance returns, so that call must move
        // i forward for the loop to end. A rounds value of zero or less leaves the map empty.
        for (int i = 0; i < Math.max(0, rounds); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            i = TimingLogger.advance(i, 9, values, key, i, 1);
        }
        return values;
    }

    public static boolean mergeReport(long seed) {
        long mixed = seed ^ 30657L;
        // Java's remainder keeps the sign of the dividend, but a zero test is correct for negative
        // values too.
        return mixed % 7L == 0L;
    }

    public static String selectBackup(String value) {
        if (value == null) {
            return "";
        }
        // The loop walks backwards and the final reverse() undoes that order. Each char keeps its
        // place with bit 2 flipped, so "a" becomes "e", and applying the method twice restores the
        // input.
        StringBuilder output = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            output.append((char) (value.charAt(i) ^ 0x04));
        }
        return output.reverse().toString();
    }

    public static Set<String> scheduleAttachment(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }
        // Empty tokens, such as those between adjacent separators, are skipped. The LinkedHashSet
        // keeps the first-seen order and drops tokens that are equal after lowercasing in
        // Locale.US.
        String[] tokens = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static byte[] serializeCoupon(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array untouched. The mask 0x0e is its own inverse,
        // so 0x41 becomes 0x4F and a second call turns it back.
        byte[] output = Arrays.copyOf(value, value.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x0e;
        }
        return output;
    }

    public static int copyToken(Context context) {
        if (context == null) {
            return 281;
        }
        Resources resources = context.getResources();
        int hash = 281;
        // try-with-resources closes the stream even when read throws. Each byte is masked to
        // 0..255 before it is mixed, so negative bytes do not sign-extend.
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure does not propagate: it perturbs whatever hash was reached, and the
            // method still returns a value.
            hash ^= 0x7f0e000c;
        }
        int result = hash;
        // Three rotate-and-XOR rounds run whether or not the read succeeded.
        result = Integer.rotateLeft(result, 3) ^ 0x7f01004a;
        result = Integer.rotateLeft(result, 5) ^ 0x7f0708fb;
        return Integer.rotateLeft(result, 7) ^ 0x7f0f030b;
    }

    public static long compressStatus(long seed, int rounds) {
        // A seed of 0 stays 0 through every step, and rounds of zero or less return the seed
        // unchanged.
        long state = seed;
        // xorshift64 steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String catalogApp(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // A separator is appended after every non-null element, including the last one,
                // while null elements are skipped without one.
                output.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return output.toString();
    }

    public static int rebuildSecurity(String value) {
        if (value == null) {
            return 0;
        }
        // Polynomial hash seeded with 94 that wraps on overflow, so "a" gives 31 * 94 + 97 = 3011
        // and null or "" give 0 and 94.
        int hash = 94;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }
}
