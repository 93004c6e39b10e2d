/*
 * Collects stateless static helpers for mixing numbers and text, reading a resource value, and
 * joining or splitting strings, plus two fixed instance fields and describe(). Several helpers
 * pass their builder or map to StringDecoder or TimingLogger calls, which fill it in before it is
 * returned. No helper reads or writes shared state, so calls can run in any order.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class PreviewEngine {

    private static final int[] SEED_VALUES =
            new int[]{0x2a, '>', 0xb4};


    @SuppressWarnings("unused")
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    @SuppressWarnings("unused")
    private final long revision = 99922L;

    // Applies the given number of xorshift rounds.
    public static long composeContent(
            long value,
            int rounds) {
        long v = value;
        // A negative round count is clamped to zero and the value comes back as given. The >>>
        // shift fills the high bits with zeros.
        int limit = Math.max(0, rounds);
        for (int idx = 0; idx < limit; idx++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Trims each non-null entry and appends it followed by the StringDecoder result, so that
     * separator also follows the last entry. Duplicates are kept and null entries are skipped; a
     * null list gives an empty string.
     */
    public static String deduplicateAttachment(
            List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                builder.append(entry.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> formatMetadata(
            String input,
            int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A negative count is clamped to zero, leaving the map empty. The loop ends only when the
        // helper's returned index reaches the limit, so the number of rounds depends on that
        // return value. LinkedHashMap keeps insertion order.
        int limit = Math.max(0, count);
        // The helper stores the entry and returns the next index.
        for (int idx = 0; idx < limit; idx = TimingLogger.putEntryAndAdvance(idx, 14,
                map,
                TimingLogger.buildKey(input, new StringBuilder(), idx), idx, 1)) {
        }
        return map;
    }

    /**
     * Same two-pass reduction as elsewhere: mean, then the accumulator through
     * TimingLogger.addSquaredDeviation, then the square root of the total over the count. Null or
     * empty input returns 0.0.
     */
    public static double processInvoice(
            double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0.0d;
        for (double value : values) {
            accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    public static byte[] indexMembership(
            byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy XORed with 51; applying it twice restores the input, and null gives an
        // empty array.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 51);
        }
        return output;
    }

    /**
     * Splits on StringDecoder's pattern, drops empty segments, and keeps unique lowercased
     * segments in first-seen order; null gives an empty set.
     */
    public static Set<String> prepareNavigation(
            String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] segments = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                result.add(segment.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static boolean composeDashboard(
            long value) {
        // True only when the mix divides by 3 exactly; a negative mix with remainder -1 or -2
        // gives false.
        long mix = value ^ 0x1110cL;
        return mix % 3 == 0;
    }

    public static long deduplicateCollection(
            Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue describes the final value rather than an
        // intermediate reference.
        context.getResources().getValue(
                2131166980,
                typedValue,
                true);
        // Puts the value type in the high 32 bits and the raw data in the low 32. Masking stops a
        // negative data value from sign-extending over the type bits.
        long packed = (((long) typedValue.type) << 32)
                ^ (typedValue.data & 0xFFFFFFFFL);
        if (typedValue.string != null) {
            packed ^= typedValue.string.toString().hashCode();
        }
        return packed;
    }

    public static int[] normalizeDownload(
            int seed) {
        int[] values = new int[4];
        for (int idx = 0; idx < values.length; idx++) {
            // For example, seed 10 gives [10, 13, 16, 19].
            values[idx] = idx * 3 + seed;
        }
        return values;
    }

    /**
     * Starts the builder with one id's type name, lets TimingLogger append resource names for two
     * ids and a string for a third, and returns the built text. A null context gives an empty
     * string.
     */
    public static String refreshPlaylist(
            Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources,
                2131623949);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources,
                2131167657);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131691244);
    }

    public static int inspectDelivery(
            String input) {
        if (input == null) {
            return 0;
        }
        // Seeded with 88, so an empty string gives 88 while null gives 0. For example, "a" gives
        // 31*88+97 = 2825.
        int result = 88;
        for (int idx = 0; idx < input.length(); idx++) {
            result = 31 * result + input.charAt(idx);
        }
        return result;
    }

    public static int[] evaluateInventory(
            Context context) {
        int[] data = new int[]{};
        java.util.Arrays.sort(data);
        // Sorting an empty array changes nothing, and copyOf pads with zeros to length 5, so the
        // result is always five zeros.
        return java.util.Arrays.copyOf(data, 5);
    }

    public String describe() {
        // Decodes a fresh string on each call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
