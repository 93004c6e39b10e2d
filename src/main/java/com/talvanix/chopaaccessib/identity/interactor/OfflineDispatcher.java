/*
 * Static helpers that each turn one input (a Context's resources, a string, a number or an array)
 * into a derived value: a summary of a raw resource's header, a resource-presence vote, a
 * lowercase token set, string hashes and character transforms, integer and long mixing loops, a
 * population standard deviation, a small grid, and a fingerprint of a resource value. The methods
 * share no mutable state and need no call order. Several of them hand work to StringDecoder and
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class OfflineDispatcher {
    private static final int[] WEIGHTS = new int[] {61, 49, 260};
    private final long revision = 37544L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Reads a big-endian int, int, long and int, in that order, from the start of a raw resource,
     * so the read order must match the resource layout. It joins the header in hex, version and
     * checksum in decimal, and the timestamp in hex with decoded separators. Any IOException,
     * including an EOFException when the resource is shorter than 20 bytes, gives the decoded
     * fallback, and try-with-resources closes the stream on both paths.
     */
    public static String createEditor(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623945))) {
            int header = input.readInt();
            int version = input.readInt();
            long timestamp = input.readLong();
            int checksum = input.readInt();
            return Integer.toHexString(header) + StringDecoder.decode(new byte[] {}, new byte[] {}) + version + StringDecoder.decode(new byte[] {}, new byte[] {}) + checksum + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(timestamp);
        }
        catch (IOException ex) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Four independent checks add one point each, and two or more points give true. For example,
     * two resources reported unset plus a non-empty string scores 3, so the result is true.
     */
    public static boolean allocateShortcut(Context context) {
        if (context == null) {
            return false;
        }

        int score = 0;
        score += !TimingLogger.isResourceSet(context, 2131623951) ? 1 : 0;
        score += !TimingLogger.isResourceSet(context, 2130772046) ? 1 : 0;
        score += !TimingLogger.isResourceSet(context, 2131167293) ? 1 : 0;
        score += !context.getString(2131691043).isEmpty() ? 1 : 0;
        return score >= 2;
    }

    /**
     * String.split treats the decoded separator as a regex. Empty pieces are dropped, and
     * Locale.US lowercasing keeps results independent of the device locale. The set keeps
     * first-seen order and drops duplicates, so pieces "A", "a", "b" give {"a", "b"}.
     */
    public static Set<String> balanceBilling(String source) {
        Set<String> values = new LinkedHashSet<>();
        if (source == null) {
            return values;
        }

        for (String part : source.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Java's % keeps the dividend's sign, but a zero remainder is zero either way, so negative
     * adjusted values still pass when divisible by 8. For example, value 0x18625 gives adjusted 0,
     * so the result is true.
     */
    public static boolean indexAuth(long value) {
        long adjusted = value ^ 0x18625L;
        return adjusted % 8 == 0;
    }

    /**
     * Characters are appended last-first and the builder is then reversed, so the output keeps the
     * original order with each char XORed with 31. For example, 'A' (65) becomes '^' (94), and
     * applying the method twice restores the input.
     */
    public static String compressImage(String source) {
        if (source == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            builder.append((char) (source.charAt(index) ^ 31));
        }
        return builder.reverse().toString();
    }

    /**
     * A polynomial hash like String.hashCode but seeded with 39, with silent int overflow. An
     * empty string gives 39, and "a" gives 39*31+97 = 1306.
     */
    public static int processHistory(String source) {
        if (source == null) {
            return 0;
        }

        int result = 39;
        for (int index = 0; index < source.length(); index++) {
            result = (result * 31) + source.charAt(index);
        }
        return result;
    }

    /**
     * If two decoded keys are equal, the later put replaces the value but keeps the first key's
     * position. The map itself goes to storeEntry, so the caller gets whatever state that call
     * leaves.
     */
    public static Map<String, Integer> selectInbox(Context context) {
        Map<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623950);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772040);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167623);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691441);
        values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428686);
        if (context != null && values.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.storeEntry(values.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, values, key);
        }
        return values;
    }

    /**
     * Termination depends on fillPartition returning a value above index. When rounds is zero or
     * negative the loop never runs and the map is empty.
     */
    public static Map<String, Integer> partitionUser(String source, int rounds) {
        Map<String, Integer> values = new LinkedHashMap<>();
        int index = 0;
        while (index < Math.max(0, rounds)) {
            String key = TimingLogger.buildKey(source, new StringBuilder(), index);
            int total = TimingLogger.fillPartition(index, 3, values, key, index, 1);
            index = total;
        }
        return values;
    }

    /**
     * The low two bits pick the next step. For example, seed 1 with 2 rounds goes 1 to (1>>>1)+0 =
     * 0, then 0 to (0<<1)^0xA5 = 165.
     */
    public static int composeMedia(int seed, int rounds) {
        int current = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0xA5;
                    break;
                case 1:
                    current = (current >>> 1) + step;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= step * 165;
                    break;
            }
        }
        return current;
    }

    /**
     * Two passes: the mean first, then deviations accumulated through accumulateSquare. Dividing
     * by n rather than n-1 gives the population figure, and null or empty input returns 0.
     */
    public static double scanSession(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }

        double average = 0.0d;
        for (double value : values) {
            average += value;
        }
        average /= values.length;

        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Both sides are clamped to 0..32, and the grid is indexed [row][column]. For example, cell
     * y=1, x=0 is 8^8 = 0.
     */
    public static int[][] downloadGallery(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (y * 8) ^ (x + 8);
            }
        }
        return grid;
    }

    /**
     * An xorshift step (13, 7, 17) per round. A zero seed stays zero, and zero or negative rounds
     * return the seed.
     */
    public static long processCalendar(long seed, int rounds) {
        long value = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * The copy leaves the caller's array untouched. XORing with 0x41 is its own inverse.
     */
    public static byte[] checkAddress(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] values = Arrays.copyOf(source, source.length);
        for (int index = 0; index < values.length; index++) {
            values[index] ^= 0x41;
        }
        return values;
    }

    /**
     * Gives seed, seed+10, seed+20 and seed+30, and int overflow wraps.
     */
    public static int[] joinStorage(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 10);
        }
        return values;
    }

    /**
     * With resolveRefs set to true, references are followed to the final value. The type goes in
     * the high 32 bits and the data in the low 32; the mask stops a negative data value from
     * sign-extending over the type. A string hash is sign-extended too, so a negative hash flips
     * every upper bit.
     */
    public static long parseQueue(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167852, value, true);
        long result = (((long) value.type) << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            result ^= value.string.toString().hashCode();
        }
        return result;
    }

    /**
     * Each non-null item is trimmed and followed by the decoded separator, so the separator also
     * trails the last item. Null items are skipped, and a null list gives "".
     */
    public static String archiveAuth(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
