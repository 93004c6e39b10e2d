/*
 * Groups independent helpers that each turn one input into a result, with no call depending on
 * another or on call order. They cover integer and long bit mixing, small array builders, string
 * hashes and character transforms, an average-spread calculation, and Android steps that check
 * resources or read a raw resource's header. Several methods hand work to TimingLogger and build
 * strings with StringDecoder.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;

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

/**
 * Every method except describe is static, so callers need no instance.
 */
public final class OfflineReconciler {
    private static final int[] SEED_VALUES = new int[]{14, 22, 203};
    private final long revision = 21694L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Negative rounds count as zero and return the value unchanged. Each round picks a transform
     * from the low two bits. For example, value 5 with 2 rounds goes to (5>>>1)+0 = 2 in mode 1,
     * then rotateLeft(2,3) = 16 in mode 2.
     */
    public static int allocateGallery(int value, int rounds) {
        int next;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = value & 3;
            if (mode != 0) {
                // The nested ternary maps mode 1 to the unsigned shift plus round, mode 2 to the
                // rotate and mode 3 to the XOR with round*240.
                next = mode != 1 ? mode != 2 ? value ^ (round * 240) : Integer.rotateLeft(value, 3) : (value >>> 1) + round;
            } else {
                next = (value << 1) ^ 240;
            }
            value = next;
        }
        return value;
    }

    /**
     * Each round runs three shift-XOR steps (13 left, 7 right, 17 left). A seed of 0 stays 0 for
     * any number of rounds.
     */
    public static long deduplicateCamera(long seed, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long mixed = seed ^ (seed << 13);
            seed = mixed ^ (mixed >>> 7);
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * Returns base, base+10, base+20 and base+30, so 5 gives {5, 15, 25, 35}; a large base wraps
     * on int overflow.
     */
    public static int[] joinAccount(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = base + (index * 10);
        }
        return values;
    }

    /**
     * Each side is clamped to 0..32, so a negative size yields empty rows or none.
     */
    public static int[][] decompressExport(int width, int height) {
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // For example, row 1 column 0 gives 20 ^ 20 = 0.
                grid[row][column] = (row * 20) ^ (column + 20);
            }
        }
        return grid;
    }

    /**
     * Counts four conditions and needs at least two to return true. Three are ids for which
     * TimingLogger.hasResource returns false, and the fourth is a non-empty string resource.
     * getString throws Resources.NotFoundException if its id does not resolve.
     */
    public static boolean resolveInvoice(Context context) {
        if (context == null) {
            return false;
        }
        return (((0 + (!TimingLogger.hasResource(context, 2131623953) ? 1 : 0)) + (!TimingLogger.hasResource(context, 2130772043) ? 1 : 0)) + (!TimingLogger.hasResource(context, R.mipmap.ic_launcher) ? 1 : 0)) + (!context.getString(2131690251).isEmpty() ? 1 : 0) >= 2;
    }

    /**
     * The map keeps insertion order. A repeated decoded key would replace the earlier value but
     * keep its first position.
     */
    public static Map<String, Integer> mergeCache(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623951));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2130772040));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.drawable.xgo2ww));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131690983));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.color.coins_bronze));
        // The lookup key is present, so get returns a non-null id here. The same map instance
        // passed to applyResource is the one returned.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String entryName = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResource(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})).intValue(), context, map, entryName);
        }
        return map;
    }

    /**
     * Letters and digits fold in lowercase with a multiplier of 31, and other characters are XORed
     * in. For example, "A-1" goes 97, then 97^45 = 76, then 76*31+49 = 2405.
     */
    public static int deduplicateFeed(Context context) {
        if (context == null) {
            return 0;
        }
        String string = context.getString(R.string.your_name);
        int hash = 0;
        for (int index = 0; index < string.length(); index++) {
            char charAt = string.charAt(index);
            if (Character.isLetterOrDigit(charAt)) {
                hash = (hash * 31) + Character.toLowerCase(charAt);
            } else {
                hash ^= charAt;
            }
        }
        return hash;
    }

    /**
     * Uses the String.hashCode recurrence but starts at 85, so an empty string gives 85 and null
     * gives 0.
     */
    public static int joinEditor(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 85;
        for (int index = 0; index < text.length(); index++) {
            hash = (hash * 31) + text.charAt(index);
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * DataInputStream reads big-endian, consuming 20 bytes in total. The long is read third but
     * appended last. A shorter resource throws EOFException, which is caught below. A missing
     * resource id is not an IOException and propagates.
     */
    public static String allocateFile(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream dataInputStream = new DataInputStream(context.getResources().openRawResource(R.raw.cow))) {
            String hexString = Integer.toHexString(dataInputStream.readInt());
            int readInt = dataInputStream.readInt();
            long readLong = dataInputStream.readLong();
            int readInt2 = dataInputStream.readInt();
            return hexString + StringDecoder.decode(new byte[]{}, new byte[]{}) + readInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + readInt2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(readLong);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Works on a copy, leaving the input untouched. Applying the method twice restores the
     * original bytes.
     */
    public static byte[] parseTimeline(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 6);
        }
        return copy;
    }

    /**
     * Walks backwards and then reverses the builder, so characters keep their original order. Each
     * one only flips its low bit, so "ab" becomes "`c".
     */
    public static String scheduleWeb(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            sb.append((char) (text.charAt(index) ^ 1));
        }
        return sb.reverse().toString();
    }

    /**
     * The decoded string is a regex for split. Parts that differ only in case collapse into one,
     * kept at first-seen position.
     */
    public static Set<String> copyDocument(String text) {
        Set<String> parts = new LinkedHashSet<>();
        if (text == null) {
            return parts;
        }
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                parts.add(part.toLowerCase(Locale.US));
            }
        }
        return parts;
    }

    /**
     * A separator follows every kept element, including the last. Null elements add nothing.
     */
    public static String convertDocument(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Map<String, Integer> decompressConfig(String text, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the entry for the built key and returns the next index
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 4, map,
                TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Makes two passes: the first finds the mean, the second feeds each value to
     * TimingLogger.addSquaredDeviation. The result divides by n, not n−1.
     */
    public static double downloadChannel(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / ((double) values.length);
        double squaredSum = 0.0d;
        for (double value : values) {
            squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
        }
        return Math.sqrt(squaredSum / ((double) values.length));
    }

    public static boolean applyWorkspace(long value) {
        // Java's remainder takes the dividend's sign, so negative multiples of 10 also pass. For
        // example, 29852 gives 0 and returns true.
        return ((value ^ 29852) % 10) == 0;
    }

    public OfflineReconciler() {
    }
}
