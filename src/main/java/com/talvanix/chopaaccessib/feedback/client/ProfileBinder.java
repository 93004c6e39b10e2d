/*
 * Static helpers that take a Context, numbers, strings or arrays and return a new value, plus an
 * instance that carries a fixed revision and a decoded marker. The helpers cover resource-keyed
 * maps and probes, a header read from a raw resource, string hashes, XOR transforms of bytes and
 * chars, xorshift mixing and a mean-based spread. Several hand part of their work to TimingLogger
 * and StringDecoder. No method changes shared state, so call order does not matter.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

public final class ProfileBinder {
    private static final int[] WEIGHTS = {11 * 5, 12 + 1, 13 * 9};
    private final long revision = 37983L;
    /**
     * Decoded once per instance at construction, and describe() decodes its own string rather than
     * returning this field.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ProfileBinder() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads a big-endian header of int, int, long and int, which is 20 bytes. A shorter resource
     * throws EOFException, an IOException, and the fallback string is returned. The output order
     * differs from the read order: hex magic, decimal major, decimal count, then hex stamp, so
     * magic 255 shows as "ff". A null context returns a decoded string without opening the
     * resource.
     */
    public static String applyFilter(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // try-with-resources closes the stream on both the return path and the exception path.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623949))) {
            int magic = stream.readInt();
            int major = stream.readInt();
            long stamp = stream.readLong();
            int count = stream.readInt();
            return Integer.toHexString(magic)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + major
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + count
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The mask 2+1 equals 3, so the low two bits choose the step. The steps are a left shift XOR
     * 63, an unsigned right shift plus the round, a rotate left by 3, or an XOR with round*63. For
     * one round, value 4 gives 8 XOR 63 = 55.
     */
    public static int combineFeedback(int value, int rounds) {
        int transformed = value;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = transformed & (Integer.valueOf(2).intValue() + Integer.valueOf(1).intValue());
            if (mode == 0) {
                transformed = (transformed << Integer.valueOf(1).intValue()) ^ Integer.valueOf(63).intValue();
            } else if (mode == 1) {
                transformed = (transformed >>> Integer.valueOf(1).intValue()) + round;
            } else if (mode == 2) {
                transformed = Integer.rotateLeft(transformed, Integer.valueOf(3).intValue());
            } else {
                transformed ^= round * Integer.valueOf(63).intValue();
            }
        }
        return transformed;
    }

    /**
     * The mask keeps a negative height, such as -1, from overwriting the width half, so width 2
     * and height 3 give 0x0000000200000003. A stateful drawable returns the complement instead.
     */
    public static long composeStorage(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167177);
        // width in the high 32 bits, height in the low 32 bits
        long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ (((long) drawable.getIntrinsicHeight()) & 4294967295L);
        return drawable.isStateful() ? ~packed : packed;
    }

    /**
     * A count of zero or below returns an empty map at once. Otherwise the loop ends only when
     * TimingLogger.advanceIndex returns an index at or past count, here with 9 as its step
     * argument.
     */
    public static Map<String, Integer> compressArchive(String input, int count) {
        LinkedHashMap<String, Integer> accumulator = new LinkedHashMap<>();
        int index = 0;
        // the helper fills the map and returns the next index
        while (index < Math.max(0, count)) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), index);
            index = TimingLogger.advanceIndex(index, 9, accumulator, key, index, 1);
        }
        return accumulator;
    }

    /**
     * A 31-multiplier hash seeded with 77 that wraps on overflow. "A" gives 77*31+65 = 2452, an
     * empty string gives 77, and null gives 0.
     */
    public static int enqueueFeed(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 77;
        int index = 0;
        while (index < text.length()) {
            hash = (hash * 31) + text.charAt(index);
            index++;
        }
        return hash;
    }

    /**
     * XORs each byte of a copy with 113, so the input is untouched. Applying it twice restores the
     * bytes, and null returns an empty array.
     */
    public static byte[] estimateChannel(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        int index = 0;
        while (index < copy.length) {
            copy[index] = (byte) (copy[index] ^ Integer.valueOf(113).intValue());
            index++;
        }
        return copy;
    }

    /**
     * Both sizes are clamped to 0..32, and each cell is (r*85) XOR (c+85). Cell [0][0] is 85, and
     * cell [1][2] is 85 XOR 87 = 2.
     */
    public static int[][] filterMessage(int columns, int rowCount) {
        int cols = Math.max(0, Math.min(32, columns));
        int rows = Math.max(0, Math.min(32, rowCount));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 85) ^ (c + 85);
            }
        }
        return grid;
    }

    /**
     * Works in two passes: the mean, then accumulateSquare for each value, then the square root of
     * the total over the count. Null or empty input returns 0.0 before any division.
     */
    public static double filterSearch(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        int index = 0;
        double total = 0.0;
        while (index < values.length) {
            total += values[index];
            index++;
        }
        double mean = total / ((double) values.length);
        int loop = 0;
        double accumulator = 0.0;
        while (loop < values.length) {
            accumulator = TimingLogger.accumulateSquare(values[loop], mean, accumulator);
            loop++;
        }
        return Math.sqrt(accumulator / ((double) values.length));
    }

    /**
     * Equal decoded keys overwrite one another, so at most five entries remain. notifyEntry runs
     * only when the context is non-null and the lookup key is present, and the map is returned in
     * both cases.
     */
    public static Map<String, Integer> formatAsset(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623945));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2130772041));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131167606));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131691281));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131428035));
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String target = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.notifyEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, values, target);
        }
        return values;
    }

    /**
     * Returns true when (value XOR 0x10e03) mod 6 is zero. Value 0x10e03 gives 0 and so true,
     * while 0x10e04 gives 7, whose remainder is 1, and so false.
     */
    public static boolean formatContact(long value) {
        return ((value ^ 0x10e03L) % 6L) == 0;
    }

    /**
     * The decoded separator is used as a regular expression. Empty parts are dropped and the rest
     * are lowercased with Locale.US. The set keeps first-seen order, so "A" and "a" collapse into
     * one entry.
     */
    public static Set<String> indexDashboard(String s) {
        LinkedHashSet<String> normalized = new LinkedHashSet<>();
        if (s == null) {
            return normalized;
        }
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                normalized.add(part.toLowerCase(Locale.US));
            }
        }
        return normalized;
    }

    /**
     * A null list gives an empty string, and null items are skipped. Each remaining item is
     * trimmed and followed by the separator, including the last one.
     */
    public static String publishNetwork(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                joined.append(item.trim());
                joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return joined.toString();
    }

    /**
     * XORs each byte of a copy with 10, leaving the input as it was. Applying it twice restores
     * the bytes, and null yields an empty array.
     */
    public static byte[] replicateFeed(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        int index = 0;
        while (index < copy.length) {
            copy[index] = (byte) (copy[index] ^ Integer.valueOf(10).intValue());
            index++;
        }
        return copy;
    }

    /**
     * Each round applies a 64-bit xorshift step with shifts of 13, 7 and 17. A zero seed stays
     * zero, and rounds of zero or less return the seed unchanged.
     */
    public static long saveHistory(long seed, int rounds) {
        long state = seed;
        // xorshift steps
        for (int round = 0; round < Math.max(0, rounds); round++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Reversing the builder undoes the backward walk, so the chars keep their order and each is
     * XORed with 7. For example, "a" (97) becomes "f" (102).
     */
    public static String scanBackup(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(s.length());
        int index = s.length() - Integer.valueOf(1).intValue();
        while (index >= 0) {
            result.append((char) (s.charAt(index) ^ Integer.valueOf(7).intValue()));
            index--;
        }
        return result.reverse().toString();
    }

    /**
     * Letters and digits of the resource string are lowercased and folded with *31, and any other
     * char is XORed in, so case does not affect the hash. A null context returns 0.
     */
    public static int storeShipment(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(R.string.dj30);
        int hash = 0;
        int index = 0;
        while (index < value.length()) {
            char symbol = value.charAt(index);
            if (Character.isLetterOrDigit(symbol)) {
                hash = (hash * 31) + Character.toLowerCase(symbol);
            } else {
                hash ^= symbol;
            }
            index++;
        }
        return hash;
    }

    /**
     * Returns base, base+10, base+20 and base+30. Base 5 gives {5, 15, 25, 35}, and overflow
     * wraps.
     */
    public static int[] syncFulfillment(int base) {
        int[] shifted = new int[4];
        int index = 0;
        while (index < 4) {
            shifted[index] = base + (index * 10);
            index++;
        }
        return shifted;
    }

    /**
     * The low two bits of 0x7ac0 are zero, so the XOR leaves those bits of value as they are. The
     * test is therefore true exactly when value is a multiple of 4, negatives included.
     */
    public static boolean uploadClipboard(long value) {
        return ((value ^ 0x7ac0L) % 4L) == 0;
    }

    /**
     * Returns true when at least two of the four checks hold. Three are TimingLogger.hasResource
     * probes coming back false, and the fourth is a non-empty string resource. A null context
     * returns false before any lookup.
     */
    public static boolean writeDashboard(Context context) {
        if (context == null) {
            return false;
        }
        int checks = 0;
        checks = (!TimingLogger.hasResource(context, 2131623952) ? 1 : 0)
            + (!TimingLogger.hasResource(context, 2130772044) ? 1 : 0)
            + (!TimingLogger.hasResource(context, 2131166502) ? 1 : 0)
            + (!context.getString(R.string.xg_55l).isEmpty() ? 1 : 0);
        return checks >= 2;
    }
}
