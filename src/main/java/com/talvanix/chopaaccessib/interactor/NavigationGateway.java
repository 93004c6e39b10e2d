/*
 * Static helpers that mask byte arrays with XOR, mix int and long values over a number of rounds,
 * measure the spread of a double array, hash strings, test longs by remainder and turn Android
 * resources into a hash, a string or a sorted id array. No static method reads or writes a field,
 * so each result depends only on its arguments, the app's resources and the helper calls it makes.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NavigationGateway {
    private static final int[] SEED_VALUES = {55, 14, 27};

    private final long revision = 78489L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * XORs each byte of a copy with 25, so the caller's array is untouched and applying it twice
     * restores the input (0x10 becomes 0x09 and back); null gives an empty array.
     */
    public static byte[] applyDelivery(byte[] buffer) {
        if (buffer == null) return new byte[0];
        byte[] copy = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ (byte) 25);
        }
        return copy;
    }

    /**
     * Each round picks a step from the low two bits of the current value; for value 4 and 2
     * rounds, round 0 gives (8)^51 = 59, and round 1 (59&3 = 3) gives 59^51 = 8. Negative rounds
     * return value unchanged.
     */
    public static int assembleSubscription(int value, int rounds) {
        int cur = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = cur & 3;
            switch (mode) {
                case 0:
                    cur = (cur << 1) ^ 51;
                    break;
                case 1:
                    cur = (cur >>> 1) + i;
                    break;
                case 2:
                    cur = Integer.rotateLeft(cur, 3);
                    break;
                default:
                    cur ^= i * 51;
            }
        }
        return cur;
    }

    /**
     * The mean comes from a first pass; the second pass folds every value through the helper, and
     * the result is divided by the count, not count minus one. Null or empty input returns 0.
     */
    public static double calculateTask(double[] values) {
        if (values == null || values.length == 0) return 0D;
        double mean = 0D;
        for (double value : values) {
            mean += value;
        }
        mean = mean / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Packs the resolved value's type into the high 32 bits and its data into the low 32; the mask
     * stops negative data from sign-extending over the type bits.
     */
    public static long collectUser(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166553, value, true);
        long hash = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) hash ^= value.string.toString().hashCode();
        return hash;
    }

    /**
     * Null entries are skipped and every other item is trimmed before the decoded piece is
     * appended after it; a null list gives an empty string.
     */
    public static String copyTask(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : values) {
            if (item == null) continue;
            sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static boolean createCalendar(long value) {
        return (value ^ 0x93a3L) % 7L == 0L;
    }

    /**
     * Same polynomial as String.hashCode but starting from 64, so "a" gives 64*31+97 = 2081, an
     * empty string gives 64 and overflow wraps.
     */
    public static int createEditor(String value) {
        if (value == null) return 0;
        int hash = 64;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Runs xorshift steps 13, 7, 17 per round; zero stays zero and non-positive rounds return the
     * input.
     */
    public static long decodeCheckout(long value, int rounds) {
        long cur = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            cur ^= cur << 13;
            cur ^= cur >>> 7;
            cur ^= cur << 17;
        }
        return cur;
    }

    /**
     * The appends go into one builder in a fixed order: the type name first, then the two resource
     * helpers, then the final string lookup.
     */
    public static String decompressCertificate(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131623949);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131167107);
        return TimingLogger.resolveString(new byte[]{}, new byte[]{}, sb, context, R.string.dj30);
    }

    public static int[] parseNetwork(Context context) {
        // Sorted by raw id value, so the returned order need not match the order written here.
        int[] order = {2131623949, R.anim.xgj2, 2131167107, R.string.xgr246, 2131428995};
        Arrays.sort(order);
        return Arrays.copyOf(order, order.length);
    }

    /**
     * Four values spaced 12 apart, so seed 5 gives [5, 17, 29, 41].
     */
    public static int[] scanVideo(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            data[i] = seed + i * 12;
        }
        return data;
    }

    public static Map<String, Integer> validateInventory(String seed, int rows) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper records the entry and returns the next index.
        for (int i = 0; i < Math.max(0, rows); i = TimingLogger.accumulateEntry(i, 9, result, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
