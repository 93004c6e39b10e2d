/*
 * Bundles independent static helpers: a four-step offset window, a population standard deviation,
 * a text summary of resources, token counting through external helpers, list joining, a seeded
 * string hash, a five-slot zero array, a modulo test, a resource value fingerprint and byte
 * masking. None of them touches the instance fields, so each can be called on its own in any
 * order.
 */
package com.talvanix.chopaaccessib.entity;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class MetadataMerger {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 11909L;

    private static final int[] WEIGHTS = {43, 88, 14};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] applyUser(int offset) {
        final int[] window = new int[4];
        for (int i = 0; i < window.length; i++) {
            // Yields four values 5 apart, so offset 3 gives {3, 8, 13, 18}.
            window[i] = offset + i * 5;
        }
        return window;
    }

    public static double balanceContent(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        final double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // The accumulator is divided by the count, not count-1, before taking the square root.
        return Math.sqrt(variance / values.length);
    }

    public static String decodeReward(android.content.Context c) {
        if (c == null) {
            return "";
        }
        final android.content.res.Resources resources = c.getResources();
        final StringBuilder out = new StringBuilder();
        // The resource type name is written first, then two helper appends, and the last helper
        // builds and returns the whole text.
        out.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceDetail(new byte[]{}, new byte[]{}, out, resources, 2131623945);
        TimingLogger.appendResourceDetail(new byte[]{}, new byte[]{}, out, resources, 2131166307);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, out, c, 2131690983);
    }

    public static java.util.Map<String, Integer> decompressReport(String source, int chunkSize) {
        // A LinkedHashMap keeps keys in the order they are first recorded. A chunkSize of zero or
        // below skips the loop and returns an empty map.
        final java.util.LinkedHashMap<String, Integer> counters = new java.util.LinkedHashMap<>();
        // the helper records the token read at each position and returns the next position
        for (int position = 0; position < Math.max(0, chunkSize); position = TimingLogger.recordTokenAndAdvance(position, 7,
                counters,
                TimingLogger.extractToken(source, new StringBuilder(), position), position, 1)) {
        }
        return counters;
    }

    public static String filterTimeline(List<String> values) {
        if (values == null) {
            return "";
        }
        final StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Each trimmed value gets a trailing separator, the last one included; null
                // entries are skipped.
                out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static int loadReport(String s) {
        if (s == null) {
            return 0;
        }
        // Seeded with 48, so "" gives 48 and "a" gives 48*31+97 = 1585.
        int hash = 48;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static int[] mapLocation(android.content.Context c) {
        final int[] backing = {};
        java.util.Arrays.sort(backing);
        // Sorting the empty array does nothing, and copyOf pads it with zeros, so the result is
        // always {0, 0, 0, 0, 0}.
        return java.util.Arrays.copyOf(backing, 5);
    }

    public static boolean prepareDevice(long input) {
        final long mixed = input ^ 0x5067L;
        // Java's % can return a negative remainder for negative longs, but the zero test still
        // holds. Input 0x5067 gives mixed 0 and so returns true.
        return mixed % 3L == 0L;
    }

    public static long publishBackup(android.content.Context c) {
        if (c == null) {
            return 0L;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        c.getResources().getValue(R.drawable.xg6u30, value, true);
        // The value type goes in the high half and the data in the low half; a sign-extended
        // string hash XOR can flip high bits too.
        long result = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        CharSequence string = value.string;
        return string != null ? result ^ string.toString().hashCode() : result;
    }

    public static byte[] scheduleResponse(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input is copied first, and XOR with 118 undoes itself when applied twice.
        final byte[] data = Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ (byte) 118);
        }
        return data;
    }
}
