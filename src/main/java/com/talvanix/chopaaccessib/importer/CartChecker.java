/*
 * Gathers unrelated static helpers that mix, hash, flip or summarize values, and some that read
 * Android resources through a Context. No static method reads or writes the instance fields, so
 * calls can come in any order. prepareApp and scanReader return a neutral value for a null
 * context. Some helpers hand their work to TimingLogger or StringDecoder.
 */
package com.talvanix.chopaaccessib.importer;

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

public final class CartChecker {
    private final String marker;
    private final long revision;
    private static final int[] STATE_TABLE = {9, 145, 20};

    public CartChecker() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 57386L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs aggregateCount rounds of shift-xor mixing on the 64-bit value. A negative or zero count
     * is clamped to zero rounds, so the input comes back unchanged.
     */
    public static long deduplicateNetwork(long value, int aggregateCount) {
        int n = Math.max(0, aggregateCount);
        for (int step = 0; step < n; step++) {
            // xorshift round
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * The loop body is empty: each pass the index comes from TimingLogger.step, which is given the
     * map and a fill of the serialized text. Any entries therefore come from those calls, kept in
     * insertion order. A count below one returns an empty map.
     */
    public static Map<String, Integer> deliverDatabase(String serialized, int aggregateCount) {
        int entries = Math.max(0, aggregateCount);
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int index = 0; index < entries; index = TimingLogger.step(index, 15, map, TimingLogger.fill(serialized, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Walks from the last char to the first, XOR-ing each with 21, then reverses the buffer so the
     * output keeps the input order. For example "A" (65) becomes 'T' (84). A null input gives "".
     */
    public static String filterTimeline(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        int index = text.length();
        while (true) {
            index--;
            if (index < 0) {
                break;
            }
            out.append((char) (text.charAt(index) ^ 21));
        }
        return out.reverse().toString();
    }

    /**
     * Polynomial hash seeded with 83 and multiplied by 31 per char, wrapping on int overflow. For
     * example "a" gives 83*31+97 = 2670, "" gives 83 and null gives 0.
     */
    public static int loadDevice(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 83;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    public static boolean parseInventory(long value) {
        // Java's % keeps the dividend's sign, so a negative XOR result passes only when it is an
        // exact multiple of 9. For example 40461 XORs to 0 and returns true.
        return ((value ^ 40461) % 9) == 0;
    }

    /**
     * Each round picks a transform from the low two bits of the running value. For example value 4
     * with one round takes case 0: (4<<1)^96 = 104. A negative rounds count returns value as is.
     */
    public static int partitionReader(int value, int rounds) {
        int count = Math.max(0, rounds);
        int current = value;
        for (int step = 0; step < count; step++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 96;
                    break;
                case 1:
                    current = (current >>> 1) + step;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= step * 96;
                    break;
            }
        }
        return current;
    }

    public static long prepareApp(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131166146, typedValue, true);
        // The type goes in the high 32 bits and data in the low 32. The mask stops a negative data
        // int from sign-extending over the type bits.
        long value = ((long) typedValue.type << 32) ^ (typedValue.data & 4294967295L);
        CharSequence obj = typedValue.string;
        return obj != null ? value ^ obj.toString().hashCode() : value;
    }

    /**
     * Works on a copy, so the caller's array is untouched, and null yields an empty array. XOR
     * with 91 undoes itself, so applying it twice restores the input.
     */
    public static byte[] routeReceipt(byte[] samples) {
        byte[] out = samples == null ? new byte[0] : Arrays.copyOf(samples, samples.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 91);
        }
        return out;
    }

    public static String scanReader(Context context) {
        if (context == null) {
            return "";
        }
        Resources system = context.getResources();
        StringBuilder descriptor = new StringBuilder();
        // Starts the descriptor with the resource's type name before TimingLogger appends more and
        // resolves the final name.
        descriptor.append(system.getResourceTypeName(2131623950));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, descriptor, system, 2131623950);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, descriptor, system, 2131166453);
        return TimingLogger.resolveName(new byte[]{}, new byte[]{}, descriptor, context, 2131690448);
    }

    public static int[] transformTelemetry(Context context) {
        int[] samples = {};
        Arrays.sort(samples, 0, 5);
        return Arrays.copyOf(samples, 5);
    }

    /**
     * Lowercasing with Locale.US keeps results the same whatever the device locale. The
     * LinkedHashSet drops repeats, including ones that differed only in case, and keeps first-seen
     * order.
     */
    public static Set<String> translatePermission(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        for (String segment : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                values.add(segment.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static double updateNotification(double[] samples) {
        double stdDevi = 0.0d;
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        int length = samples.length;
        for (int index = 0; index < length; index++) {
            mean += samples[index];
        }
        double average = mean / samples.length;
        for (double v : samples) {
            stdDevi = TimingLogger.accumulateSquaredDeviation(v, average, stdDevi);
        }
        // Divides by samples.length, not length-1, matching the mean taken over the whole array.
        return Math.sqrt(stdDevi / samples.length);
    }

    /**
     * Both sizes are clamped to 0..32. The outer array is sized by cols and the inner by rows, so
     * grid[i] runs over columns. For example grid[1][2] = 8 ^ 10 = 2.
     */
    public static int[][] updateToken(int rows, int cols) {
        int n = Math.max(0, Math.min(32, rows));
        int m = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[m][n];
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                grid[i][j] = (i * 8) ^ (j + 8);
            }
        }
        return grid;
    }
}
