/*
 * Collects small static helpers that work on their arguments and on an Android Context: they
 * XOR-mask bytes, join and split strings, run xorshift mixing, read numbers from a raw resource
 * and fold resource values into numbers. None of the static methods read or write the class's
 * fields, so they can be called in any order without creating an instance. The separators and
 * fallback strings come from StringDecoder.decode. Building rows and probing resources is handed
 * to TimingLogger.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SessionOptimizer {
    private static final int[] STATE_TABLE = {27, 146, 207};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed by the constructor and never changed afterwards.
     */
    private final long revision;

    /**
     * The marker field initializer runs before this body, so both fields are set once construction
     * returns.
     */
    public SessionOptimizer() {
        this.revision = 71591L;
    }

    /**
     * Arrays.copyOf keeps the caller's array untouched. Applying the mask twice restores the
     * input, for example 0x41 ^ 0x72 = 0x33 and 0x33 ^ 0x72 = 0x41. A null input gives an empty
     * array rather than null.
     */
    public static byte[] checkProduct(byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] out = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x72);
        return out;
    }

    /**
     * Null items are skipped, and each kept item is trimmed and followed by a separator. The last
     * item gets one too, so ["a ", " b"] yields "a", separator, "b", separator.
     */
    public static String downloadMigration(List<String> items) {
        if (items == null) return "";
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
     * String.split reads the decoded separator as a regular expression, and it drops empty pieces.
     * Lower-casing with Locale.US keeps results the same on any device locale. The LinkedHashSet
     * removes duplicates such as "A" and "a" while keeping first-seen order.
     */
    public static Set<String> extractCheckout(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw == null) return out;
        for (String part : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    // Applies the given number of xorshift rounds.
    public static long inspectTask(long value, int rounds) {
        long state = value;
        // Negative round counts are treated as zero and return the value unchanged. A zero value
        // stays zero for any count. The unsigned shift >>> stops the sign bit from being copied
        // in.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static Map<String, Integer> normalizeStorage(String input, int maxRows) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The index moves only by whatever putEntry returns, so how many rows are written depends
        // on that call. A maxRows of zero or less gives an empty map.
        for (int i = 0; i < Math.max(0, maxRows); ) {
            i = TimingLogger.putEntry(i, 10, m, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1);
        }
        return m;
    }

    public static String resolveShare(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian: an int, an int, a long, then an int, 20 bytes in all.
        // A shorter resource throws EOFException, which the catch below handles.
        // Try-with-resources closes the stream on both paths.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int first = stream.readInt();
            int second = stream.readInt();
            long stamp = stream.readLong();
            int third = stream.readInt();
            // The stamp is read third but printed last. The first number and the stamp are printed
            // in hex and the other two in decimal, so first = 255 prints as "ff".
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + third
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long restoreInvoice(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        // Passing true resolves resource references to their final value.
        context.getResources().getValue(2131167345, value, true);
        // The type goes in the high 32 bits and the masked data in the low 32 bits. The mask keeps
        // negative data from spreading into the high half, so data = -1 adds only
        // 0x00000000ffffffff.
        long result = (((long) value.type) << 32) ^ (value.data & 0xffffffffL);
        CharSequence text = value.string;
        // The int hashCode is widened to long before the XOR, so a negative hash flips all of the
        // high 32 bits too.
        return text != null ? result ^ text.toString().hashCode() : result;
    }

    // True when at least two of the probed resources are present.
    public static boolean scanCatalog(Context context) {
        if (context == null) return false;
        int count = 0;
        if (!TimingLogger.isResourceEmpty(context, 2131623953)) count++;
        if (!TimingLogger.isResourceEmpty(context, 2130772045)) count++;
        if (!TimingLogger.isResourceEmpty(context, 2131166124)) count++;
        // Four resources are probed in all, and the threshold below needs any two of them.
        if (!context.getString(R.string.hano).isEmpty()) count++;
        return count >= 2;
    }

    /**
     * Returns seed, seed+11, seed+22 and seed+33, so a seed of 5 gives 5, 16, 27, 38. Sums past
     * Integer.MAX_VALUE wrap around.
     */
    public static int[] sortFeedback(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = seed + (i * 11);
        return out;
    }

    public static boolean storeProfile(long value) {
        // Java's % keeps the sign of the dividend, so negative results that divide evenly also
        // return true. A value of 0x16e4f gives 0 and therefore true.
        return (value ^ 0x16e4fL) % 10L == 0L;
    }

    public String describe() {
        // Decodes a new string on each call instead of returning the marker field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
