/*
 * Static helpers each turn an argument (a seed, a Context's resources, a byte array or a string)
 * into a derived number, array, map, set or string. No static method reads a field or calls
 * another method of the class, so they can be called in any order and share no state.
 * Resource-based methods return a fixed fallback ("" or 0L) for a null Context, and several pass
 * work to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReaderClient {
    private final long revision = 55438L;

    private final String marker =             StringDecoder.decode(new byte[]{},             new byte[]{}         );

    private static final int[] WEIGHTS = {0x22, 0x65, 0xeb};

    public ReaderClient() {}

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true exactly when (seed ^ 0x5198) % 5 is zero: a non-zero remainder returns !true,
     * which is false. For example, seed 0x5198 gives signal 0 and remainder 0, so the result is
     * true.
     */
    public static boolean parseTask(long seed) {
        long signal = seed ^ 0x5198L;
        long remainder = signal % 5L;
        boolean different = remainder != 0;
        if (different) {
            return !different;
        }
        return remainder == 0L;
    }

    public static long restoreReport(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        Resources resources = context.getResources();
        // Passing true resolves references, so the type and data are those of the final value, not
        // of a reference.
        resources.getValue(0x7f070441, value, true);
        // The mask reads data as unsigned, so a negative int does not sign-extend into the type
        // bits above.
        long dataPart = value.data & 0xffffffffL;
        long typePart = value.type;
        // The type goes in the high 32 bits and the data in the low 32; for example, type 16 and
        // data 5 give (16L << 32) ^ 5.
        long encoded = (typePart << 32) ^ dataPart;
        CharSequence string = value.string;
        if (string != null) {
            // The int hash sign-extends to long, so a negative hash also flips the type bits.
            long stringHash = string.toString().hashCode();
            return encoded ^ stringHash;
        }
        return encoded;
    }

    /**
     * The output starts with the resource's type name; the TimingLogger calls then add to the same
     * builder in order and produce the returned string.
     */
    public static String checkSession(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        String rawType = resources.getResourceTypeName(0x7f0e000d);
        builder.append(rawType);
        TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, 0x7f0e000d);
        TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, 0x7f0709cd);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, builder, context, 0x7f0f0649);
    }

    /**
     * Builds {index, index+7, index+14, index+21}; for example, index 3 gives {3, 10, 17, 24}.
     * Large values wrap as int.
     */
    public static int[] collectConsent(int index) {
        int[] result = new int[4];
        int counter = 0;
        while (counter < 4) {
            int value = (counter * 7) + index;
            result[counter] = value;
            counter = counter + 1;
        }
        return result;
    }

    /**
     * XORs every byte of a copy with 0x5e, leaving the caller's array unchanged; for example, 0x41
     * becomes 0x1f. Applying it twice restores the input.
     */
    public static byte[] deliverDelivery(byte[] targetArray) {
        if (targetArray == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(targetArray, targetArray.length);
        int position = 0;
        while (position < copy.length) {
            int current = copy[position];
            copy[position] = (byte) (current ^ 0x5e);
            position = position + 1;
        }
        return copy;
    }

    public static Map<String, Integer> registerNotification(String seed, int iterations) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int index = 0;
        // A negative iteration count becomes 0, which returns an empty map. The loop ends only
        // once advance returns an index at or past the limit.
        int limit = Math.max(0, iterations);
        while (index < limit) {
            StringBuilder builder = new StringBuilder();
            String key = TimingLogger.buildKey(seed, builder, index);
            // the helper fills the map and yields the next index
            index = TimingLogger.advance(index, 10, result, key, index, 1);
        }
        return result;
    }

    public static int[] collectWorkspace(Context context) {
        int[] storage = {};
        Arrays.sort(storage, 0, 5);
        return Arrays.copyOf(storage, 5);
    }

    public static Set<String> reconcileInventory(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.split treats the delimiter as a regular expression and drops trailing empty
        // pieces; empty pieces in between are skipped below.
        String[] parts = input.split(delimiter);
        int index = 0;
        while (index < parts.length) {
            String current = parts[index];
            int length = current.length();
            if (!(length == 0)) {
                Locale locale = Locale.US;
                // Locale.US keeps the lowercasing the same whatever the device locale is. Since
                // the set dedupes after lowercasing, "A" and "a" are kept once, in first-seen
                // order.
                String normalized = current.toLowerCase(locale);
                result.add(normalized);
            }
            index = index + 1;
        }
        return result;
    }

    // xorshift rounds (13, 7, 17)
    public static long scheduleHistory(long seed, int rounds) {
        long state = seed;
        int iterations = 0;
        // Zero or negative rounds return the seed unchanged, and a zero seed stays zero through
        // every round.
        int limit = Math.max(0, rounds);
        while (iterations < limit) {
            long shift = state << 13;
            state = state ^ shift;
            long right = state >>> 7;
            state = state ^ right;
            long left = state << 17;
            state = state ^ left;
            iterations = iterations + 1;
        }
        return state;
    }

    public static String verifyHistory(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Walking backwards and then reversing the builder gives each char XORed with 0x0d in its
        // original order; for example, 'a' (0x61) becomes 'l' (0x6c). Applying it twice restores
        // the text.
        for (int index = text.length() - 1; index >= 0; index--) {
            char current = text.charAt(index);
            int encoded = current ^ 0x0d;
            char replacement = (char) encoded;
            builder.append(replacement);
        }
        return builder.reverse().toString();
    }
}
