/*
 * Groups stateless static helpers that each stand alone. Some read app resources through a Context
 * (raw streams, typed values, resource names and strings) and pack them into a Bundle, a string or
 * a number. Others are pure transforms: xorshift and branch-driven integer mixing, XOR masking of
 * bytes and chars, seeded int sequences, token sets and string hashes. No static method calls
 * another, so they can be called in any order. Keys, separators and fallback text come from
 * StringDecoder.decode, and several steps are delegated to PerfLogger.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ConfigTracker {

    private final long revision = 27417L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] SEED_VALUES = new int[]{21, 36, 254};

    public ConfigTracker() {
    }

    /**
     * Stores four resource ids under decoded keys, then a fifth int. The fallback -737411171 is
     * the same 32-bit value as 0xd40bff9d, so the int stored without a context equals what the
     * context path gives when the helper returns 0. With a context, nameId is resolved through
     * getString, which throws Resources.NotFoundException if the id is absent.
     */
    public static Bundle applyMembership(Context context) {
        Bundle bundle = new Bundle();
        int resourceId = 2131623949;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), resourceId);
        int animationId = 2130772043;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), animationId);
        int valueId = 2131167772;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), valueId);

        int nameId = 2131689691;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), nameId);

        int hash = -737411171;
        if (context != null) {
            String label = context.getString(nameId);
            hash = 0xd40bff9d ^ PerfLogger.putLabelHash(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);

        return bundle;
    }

    /**
     * Xorshift with shifts of 13, 7 (unsigned) and 17. Zero or negative rounds return the seed
     * unchanged, and seed 0 stays 0. Example: seed 1 with one round gives 8193, then 8257, then
     * 1082269761.
     */
    public static long bindDevice(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Reads the input backward and then reverses the builder, so the net result is each char XOR 7
     * in the original order. For example "a" becomes "f", and applying the method twice restores
     * the input.
     */
    public static String calculateHistory(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x7));
        }
        return builder.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR 0x14 is its own inverse: 0x41
     * becomes 0x55 and then 0x41 again.
     */
    public static byte[] combineImport(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x14;
        }
        return copy;
    }

    /**
     * Four values spaced by 5, e.g. seed 10 gives {10, 15, 20, 25}; sums wrap on int overflow.
     */
    public static int[] combineShortcut(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    /**
     * Each round picks its step from the low two bits of the current value. Example: input 4 with
     * two rounds gives 4&3 = 0, so (8)^0x5E = 86; then 86&3 = 2, so rotating left by 3 gives 688.
     * In the default branch, round 0 XORs with 0 and leaves the value unchanged.
     */
    public static int composeWorkspace(int input, int rounds) {
        int value = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x5E;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 0x5E;
                    break;
            }
        }
        return value;
    }

    public static Set<String> copyImport(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.split treats the decoded delimiter as a regular expression. Empty tokens are
        // dropped. Lowercasing before insertion makes the LinkedHashSet merge tokens that differ
        // only in case, while keeping first-seen order.
        for (String token : input.split(delimiter)) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * 0xADB2 ends in binary 010, so this is true exactly when the seed's low three bits are 010,
     * e.g. seed 2 or -6. It holds for negative seeds too, because a zero remainder does not depend
     * on sign.
     */
    public static boolean enqueueAsset(long seed) {
        return (seed ^ 0xADB2L) % 8L == 0L;
    }

    public static String groupCatalog(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name of the first id starts the string. PerfLogger then appends entries for two
        // ids and produces the result with a string resource. getResourceTypeName throws
        // Resources.NotFoundException for an unknown id.
        builder.append(resources.getResourceTypeName(2131623948));
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131166347);
        return PerfLogger.finishWithString(new byte[]{}, new byte[]{}, builder, context, 2131690774);
    }

    public static boolean groupFeed(long seed) {
        // Not a bit test like enqueueAsset: seed 0 gives 68650, remainder 1, so false; seed 3
        // gives 68649, which is divisible by 3, so true.
        return (seed ^ 0x10C2AL) % 3L == 0L;
    }

    /**
     * Works in two passes: the mean first, then each value and the mean are folded into an
     * accumulator by PerfLogger.addSquaredDeviation. The result is the square root of that sum
     * over n, not n-1. Null or empty input returns 0.0 before any division by zero.
     */
    public static double indexNavigation(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0d;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            double value = values[i];
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0.0d;
        int length2 = values.length;
        for (int i2 = 0; i2 < length2; i2++) {
            variance = PerfLogger.addSquaredDeviation(values[i2], average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Null elements are skipped. Every kept value is trimmed and followed by the decoded
     * separator, including the last one, so a non-empty result ends with it.
     */
    public static String inspectInventory(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Entries are kept in ascending index order by the LinkedHashMap. The loop ends only once the
     * index returned by putIndexedEntry reaches count, and a count of zero or less yields an empty
     * map.
     */
    public static Map<String, Integer> processUser(String key, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, count); ) {
            i = PerfLogger.putIndexedEntry(i, 19, result, PerfLogger.buildIndexedKey(key, new StringBuilder(), i), i, 1);
        }
        return result;
    }

    public static int[] publishDashboard(Context context) {
        // Five fixed resource ids, sorted ascending by numeric value; each call builds and returns
        // a new array.
        int[] values = new int[]{R.raw.oq, 2130772038, R.drawable.xgo2ca, R.string.gjua, 2131427856};
        Arrays.sort(values, 0, values.length);
        return Arrays.copyOf(values, values.length);
    }

    /**
     * Polynomial string hash seeded with 41 that wraps on overflow: "" gives 41, "a" gives
     * 41*31+97 = 1368, and null gives 0.
     */
    public static int publishMessage(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 41;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Four values spaced by 9, e.g. seed 1 gives {1, 10, 19, 28}.
     */
    public static int[] readLibrary(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 9;
        }
        return values;
    }

    /**
     * Same pattern as processUser, with 7 in place of 19 passed to putIndexedEntry.
     */
    public static Map<String, Integer> resolvePayment(String key, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, count); ) {
            i = PerfLogger.putIndexedEntry(i, 7, result, PerfLogger.buildIndexedKey(key, new StringBuilder(), i), i, 1);
        }
        return result;
    }

    public static int[][] syncFeed(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negatives give an empty array and large requests are
        // capped.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] values = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // + binds tighter than ^, so this is (r*77) ^ (c+77): cell (0,0) is 77, (1,0) is
                // 0, and (1,1) is 77^78 = 3.
                values[r][c] = r * 77 ^ c + 77;
            }
        }
        return values;
    }

    public static long syncMessage(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed through to the final value.
        context.getResources().getValue(2131166138, value, true);
        long result = value.data;
        // Masking keeps data as its unsigned low 32 bits so the type can sit in the high 32, e.g.
        // data -1 and type 16 give 0x10FFFFFFFF. The string hash is a sign-extended int, so a
        // negative hash also flips the high bits.
        result &= 0xFFFFFFFFL;
        result ^= ((long) value.type) << 32;
        CharSequence string = value.string;
        return string != null ? result ^ string.toString().hashCode() : result;
    }

    public static String translateAccount(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian: int, int, long, int, 20 bytes in all. A shorter
        // resource throws EOFException, which is an IOException, so the decoded fallback is
        // returned. The output lists the fields in a different order from the read: header in hex,
        // second, third, then the long in hex. try-with-resources closes the stream on both paths.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623949))) {
            int headerValue = input.readInt();
            int secondValue = input.readInt();
            long longValue = input.readLong();
            int thirdValue = input.readInt();
            return Integer.toHexString(headerValue)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + secondValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + thirdValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(longValue);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns a copy XORed with 0x7C, e.g. 0x41 becomes 0x3D; applying it twice restores the
     * input.
     */
    public static byte[] validateSession(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x7C;
        }
        return copy;
    }

    /**
     * Returns the decoded text.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
