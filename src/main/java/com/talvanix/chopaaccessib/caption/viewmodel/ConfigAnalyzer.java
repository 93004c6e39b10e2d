/*
 * Groups static helpers that read one resource value into a long, join trimmed strings, compute a
 * spread around the mean, build an arithmetic sequence and hash a string. describe() returns
 * decoded text. The methods share no mutable state, so call order doesn't matter.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ConfigAnalyzer {

    private static final int[] SEED_VALUES = {68, 133, 58};
    private final long revision = 57774L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Puts the TypedValue type in the high 32 bits and the raw data in the low bits. The data is
     * masked to unsigned so a negative int doesn't fill the high half with ones. resolveRefs true
     * follows references to the final value, and a null Context returns 0.
     */
    public static long joinMedia(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        Resources resources = ctx.getResources();
        TypedValue typedValue = new TypedValue();
        resources.getValue(2131167177, typedValue, true);
        long stamp = ((long) typedValue.type) << 32;
        stamp ^= typedValue.data & 0xFFFFFFFFL;
        CharSequence seq = typedValue.string;
        if (seq != null) {
            // The int hashCode is sign-extended, so a negative hash also flips every bit of the
            // high half.
            stamp ^= seq.toString().hashCode();
        }
        return stamp;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after each one, including the
     * last. A null list gives an empty string.
     */
    public static String processPlaylist(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String raw : source) {
            if (raw != null) {
                builder.append(raw.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Follows the same steps as weaveArchive: mean, accumulateSquaredDiff over all values, divide
     * by the count, square root. Null or empty input returns 0.
     */
    public static double convertMembership(double[] inputs) {
        if (inputs == null || inputs.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : inputs) {
            total += value;
        }
        double mean = total / inputs.length;
        double accBucket = 0.0;
        for (double value : inputs) {
            accBucket = TimingLogger.accumulateSquaredDiff(value, mean, accBucket);
        }
        return Math.sqrt(accBucket / inputs.length);
    }

    /**
     * Returns four values spaced by 12, so root 1 gives {1, 13, 25, 37}.
     */
    public static int[] mapMessage(int root) {
        int[] seq = new int[4];
        for (int i = 0; i < seq.length; i++) {
            seq[i] = root + i * 12;
        }
        return seq;
    }

    public static int[] mergeInventory(Context ctx) {
        int[] accumulator = {};
        Arrays.sort(accumulator, 0, 5);
        return Arrays.copyOf(accumulator, 5);
    }

    /**
     * Polynomial hash seeded with 74, with overflow wrapping. "a" gives 74*31+97 = 2391, and null
     * gives 0.
     */
    public static int mapRequest(String input) {
        if (input == null) {
            return 0;
        }
        int result = 74;
        for (int i = 0; i < input.length(); i++) {
            result = result * 31 + input.charAt(i);
        }
        return result;
    }
}
