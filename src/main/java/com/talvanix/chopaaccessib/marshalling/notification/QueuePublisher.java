/*
 * Collects independent static helpers that derive values from their inputs. The Context-based ones
 * build a resource bundle with a check code, pack a resolved resource value, or describe
 * resources, and they return a fixed fallback when the context is null. The pure ones are a
 * clamped XOR grid, a delimited lowercase token set, a separator-joined list, an offset sequence,
 * a polynomial hash, char and byte XOR masks, a xorshift mixer and a two-bit state stepper. None
 * of the methods calls another in this class, so any call order works.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class QueuePublisher {
    private static final int[] STATE_TABLE = new int[]{19, 188, 218};
    private final String marker;
    private final long revision;

    public QueuePublisher() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 69274L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Stores four resource ids under decoded keys and then a check code. The code is computed last
     * because the filled bundle is passed to TimingLogger.bundleHash, together with the string of
     * the id stored fourth. With a null context the stored code is the bare constant -740451722.
     */
    public static Bundle downloadSession(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167732);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691244);
        int code = -740451722;
        if (context != null) {
            code = TimingLogger.bundleHash(new byte[]{}, new byte[]{}, bundle, context.getString(2131691244)) ^ -740451722;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    /**
     * Packs the value's type into the high 32 bits and its data into the low 32. The mask stops
     * negative data from sign-extending over the type, so type 0 with data -1 gives
     * 0x00000000FFFFFFFF. A string's hashCode is then XORed in, and a negative hash also flips the
     * upper half. A null context returns 0.
     */
    public static long writeAddress(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167345, value, true);
        long packed = (((long) value.type) << 32) ^ (((long) value.data) & 4294967295L);
        CharSequence string = value.string;
        return string != null ? packed ^ ((long) string.toString().hashCode()) : packed;
    }

    /**
     * Null or empty input returns 0.0 before the division by length. Otherwise the mean and each
     * sample go to TimingLogger.accumulateSquaredDeviation, and the method returns the square root
     * of that running total divided by the count.
     */
    public static double translateRequest(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0d;
        for (double value : samples) {
            sum += value;
        }
        double mean = sum / ((double) samples.length);
        double variance = 0.0d;
        for (double value2 : samples) {
            variance = TimingLogger.accumulateSquaredDeviation(value2, mean, variance);
        }
        return Math.sqrt((double) (variance / ((double) samples.length)));
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty grid rather than an
     * exception. Each cell is (col + 69) ^ (row * 69): [0][0] is 69, [1][0] is 0, and [2][1] is 70
     * ^ 138 = 204.
     */
    public static int[][] archiveShipment(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (col + 69) ^ (row * 69);
            }
        }
        return grid;
    }

    /**
     * String.split treats the decoded delimiter as a regex. Empty pieces are dropped, and
     * Locale.US lowercasing keeps the result independent of the device locale. The set keeps
     * first-seen order and merges pieces that differ only in case.
     */
    public static Set<String> mapInvoice(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) {
            return out;
        }
        for (String item : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                out.add(item.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Starts with one resource's type name, lets TimingLogger append details for that resource and
     * a second one, then add a string resource and finish. This call order fixes the order of
     * parts in the text.
     */
    public static String measureFulfillment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623950));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131623950);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131166111);
        return TimingLogger.appendStringAndFinish(new byte[]{}, new byte[]{}, builder, context, 2131691171);
    }

    /**
     * Returns the four ids sorted ascending in a new array.
     */
    public static int[] publishFilter(Context context) {
        int[] values = {2131623948, 2130772043, R.drawable.xg30hn, R.string.xgr246};
        Arrays.sort(values, 0, values.length);
        return Arrays.copyOf(values, values.length);
    }

    /**
     * Appends the decoded separator after every trimmed non-null item, so a non-empty result ends
     * with one. A null or empty list gives "".
     */
    public static String mapMigration(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : input) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Four values spaced 12 apart: offset 5 gives 5, 17, 29, 41. Overflow wraps.
     */
    public static int[] archiveCamera(int offset) {
        int[] seq = new int[4];
        for (int index = 0; index < 4; index++) {
            seq[index] = offset + (index * 12);
        }
        return seq;
    }

    /**
     * The index advances only through putEntryAndAdvance's return value, so the loop ends only
     * when that helper reaches capacity. A negative capacity gives an empty map.
     */
    public static Map<String, Integer> inspectShare(String text, int capacity) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int index = 0;
        while (index < Math.max(0, capacity)) {
            index = TimingLogger.putEntryAndAdvance(index, 19, map, TimingLogger.buildEntryKey(text, new StringBuilder(), index), index, 1);
        }
        return map;
    }

    /**
     * Starts at 23 and multiplies by 31 per char, wrapping on overflow: "" gives 23 and "a" gives
     * 810. Null gives 0.
     */
    public static int foldResponse(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 23;
        for (int index = 0; index < text.length(); index++) {
            hash = (hash * 31) + text.charAt(index);
        }
        return hash;
    }

    /**
     * Iterating backwards and then reversing yields each char XOR 27 in its original order, so 'A'
     * (65) becomes 'Z' (90). Applying it twice restores the text.
     */
    public static String foldReport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 27));
        }
        return builder.reverse().toString();
    }

    /**
     * Masks a copy, so the caller's array is unchanged: 0x41 becomes 0x47.
     */
    public static byte[] assembleFeedback(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 6);
        }
        return out;
    }

    /**
     * Xorshift with shifts 13, unsigned 7 and 17. A seed of 0 stays 0, and zero or negative rounds
     * return the seed.
     */
    public static long transformStorage(long seed, int rounds) {
        long state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Chooses a rule from the low two bits of the value. Seed 4 takes case 0 and becomes 8 ^ 56 =
     * 48; 48 takes case 0 again and becomes 96 ^ 56 = 88.
     */
    public static int foldShare(int seed, int steps) {
        int value = seed;
        for (int index = 0; index < Math.max(0, steps); index++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 56;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 56;
                    break;
            }
        }
        return value;
    }

    /**
     * A zero remainder is detected for negative operands too. Sample 29755 gives 0, so the result
     * is true.
     */
    public static boolean compareToken(long sample) {
        return ((sample ^ 29755) % 6) == 0;
    }
}
