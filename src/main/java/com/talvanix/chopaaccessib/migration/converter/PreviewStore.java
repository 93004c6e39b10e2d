/*
 * Static helpers grouped only by location, each turning one input into a derived value with no
 * shared state or call order. They mix resource values and names into numbers or joined strings,
 * scramble numbers with xorshift, XOR bytes and characters, compute a standard deviation, build
 * fixed-step arrays and collect lower-cased tokens or per-key counts. The instance fields are not
 * read by any method.
 */
package com.talvanix.chopaaccessib.migration.converter;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PreviewStore {
    private static final int[] SEED_VALUES = {12, 160, 63};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 22278L;

    /**
     * Splits on a decoded regular expression, drops empty segments and keeps Locale.US lower-cased
     * tokens in first-seen order, without duplicates.
     */
    public static Set<String> allocateFeed(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        String[] segments = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                tokens.add(segment.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Java's remainder keeps the sign, so negative results divisible by 3 also count; an input of
     * 0x589c gives 0 and returns true.
     */
    public static boolean balanceMigration(long seed) {
        return (seed ^ 0x589cL) % 3L == 0L;
    }

    /**
     * Packs resource 2131166980's value into one long: the value type in the high 32 bits, its
     * data in the low 32, then its string's hash if it has one; a null context gives 0.
     */
    public static long combineMedia(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        Resources resources = context.getResources();
        // Passing true resolves references, so the type and data describe the final value, not the
        // reference.
        resources.getValue(2131166980, typedValue, true);
        long combined = (long) typedValue.type << 32;
        // Masking stops a negative data word from sign-extending into the type bits.
        combined ^= typedValue.data & 0xFFFFFFFFL;
        CharSequence sequence = typedValue.string;
        if (sequence != null) {
            // The int hash is sign-extended before the XOR, so a negative hash also flips all 32
            // high bits.
            combined ^= sequence.toString().hashCode();
        }
        return combined;
    }

    /**
     * Starts with the type name of resource 2131623952 and lets TimingLogger append details of two
     * more resources and a context string; a null context gives "".
     */
    public static String composeInventory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131166587);
        return TimingLogger.appendContext(new byte[]{}, new byte[]{}, builder, context, 2131690106);
    }

    public static int[] createReport(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Appends each trimmed non-null item followed by a decoded separator, so the separator also
     * ends the result; a null list gives "".
     */
    public static String decompressSearch(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Loops until countAndAdvance returns an index of at least loops; non-positive loops give an
     * empty map.
     */
    public static Map<String, Integer> decryptUser(String seed, int loops) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, loops)) {
            // records the key built for this index and returns the next index
            i = TimingLogger.countAndAdvance(i, 19, counts,
                    TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return counts;
    }

    /**
     * XORs a copy with 97, so calling it twice returns the original bytes; null gives an empty
     * array.
     */
    public static byte[] encryptEvent(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 97);
        }
        return output;
    }

    /**
     * Polynomial hash with multiplier 31 starting at 46; "a" gives 46 * 31 + 97 = 1523, and null
     * gives 0.
     */
    public static int groupRequest(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 46;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Population standard deviation: the mean from a first pass, squared deviations accumulated
     * through TimingLogger.accumulateSquare, then divided by the count and square-rooted; null or
     * empty gives 0.0.
     */
    public static double loadSearch(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double total = 0.0D;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Four values stepping by 5; base 2 gives {2, 7, 12, 17}.
     */
    public static int[] observeBookmark(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 5;
        }
        return values;
    }

    /**
     * XORs each character with 14, keeping the original order, since the back-to-front append is
     * undone by the final reverse.
     */
    public static String resolveCoupon(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 14));
        }
        return builder.reverse().toString();
    }

    /**
     * Xorshift with shifts 13, 7 and 17; seed 1 with one loop gives 1082269761, and non-positive
     * loops return the seed.
     */
    public static long uploadPlayer(long seed, int loops) {
        long value = seed;
        int times = Math.max(0, loops);
        for (int i = 0; i < times; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Returns a string decoded on each call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
