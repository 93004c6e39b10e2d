/*
 * Static helpers for hashing text and resource strings, packing a drawable's intrinsic size into a
 * long, xorshift folding, splitting and joining text, standard deviation and XOR masking of bytes.
 * The static methods share no state with each other or with the instance fields, so each can be
 * called alone and in any order. The Context-based methods return 0 or skip the resource lookup
 * when the context is null.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LinkSerializer {
    private static final int[] DEFAULT_VALUES = {41, 99, 249};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only ever set to 63653 by the single constructor.
     */
    private final long revision;

    public LinkSerializer() {
        revision = 63653L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static int dispatchVoucher(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131690584);
        int code = 0;
        for (int i = 0; i < value.length(); i++) {
            char current = value.charAt(i);
            // Letters and digits are folded case-insensitively with a times-31 hash; any other
            // character is XORed in instead, for example "a-" gives 97, then 97 ^ 45 = 76.
            // Overflow wraps silently.
            code = Character.isLetterOrDigit(current)
                    ? code * 31 + Character.toLowerCase(current)
                    : code ^ current;
        }
        return code;
    }


    public static Map<String, Integer> createComment(String seed, int count) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
        // The helper stores one entry per step and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntry(i, 16,
                entries,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {}
        return entries;
    }


    public static int[] calculateLink(int starting) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Produces four values spaced by 3, for example starting 5 gives {5, 8, 11, 14}.
            values[i] = starting + i * 3;
        }
        return values;
    }


    public static Set<String> sortExport(String text) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        // Empty parts are dropped, and the LinkedHashSet keeps first-seen order while removing
        // parts that match after lowercasing. Locale.US keeps the case mapping the same on every
        // device locale.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }


    public static String catalogLink(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                // Null entries are skipped entirely; each kept entry is trimmed and followed by
                // the separator, so the result also ends with one.
                builder.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }


    public static long translateUser(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166453);
        long width = (long) drawable.getIntrinsicWidth();
        long height = (long) drawable.getIntrinsicHeight();
        // Width goes into the upper 32 bits; masking the height stops a negative height from
        // sign-extending into them. For example 24 by 24 gives 103079215104 ^ 24 = 103079215128.
        long value = (width << 32) ^ (height & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement, so they differ from a stateless
        // drawable of the same size.
        return drawable.isStateful() ? ~value : value;
    }


    public static Map<String, Integer> applyChannel(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166760);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690370);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429573);
        // The resource step runs only with a context and only when the looked-up key is among
        // those just inserted; otherwise the map is returned as built.
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResourceEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, values, label);
        }
        return values;
    }


    public static byte[] bindReward(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is unchanged; XOR with 0x3B undoes itself, so 0x41
        // becomes 0x7A and back again.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x3B);
        }
        return copy;
    }


    public static long foldNetwork(long starting, int rounds) {
        long value = starting;
        for (int i = 0, limit = Math.max(0, rounds); i < limit; i++) {
            // Shift-XOR triples of 13, 7 and 17; zero stays zero, and zero or negative rounds
            // return the start value unchanged.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }


    public static boolean transformProfile(long value) {
        // Java's % keeps the sign of the dividend, but the zero test still holds for negatives;
        // 0x2CD6 itself gives true.
        return ((value ^ 0x2CD6L) % 9L) == 0L;
    }


    public static double applyReport(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        // The mean must be complete before the second pass, which measures each value against it.
        mean /= values.length;

        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // Divides by n, not n - 1, so this is the population standard deviation.
        return Math.sqrt(variance / values.length);
    }


    public static int rebuildConfig(String text) {
        if (text == null) {
            return 0;
        }
        // Starting at 94 makes the empty string return 94, unlike null, which returns 0; "a" gives
        // 94 * 31 + 97 = 3011.
        int hash = 94;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }
}
