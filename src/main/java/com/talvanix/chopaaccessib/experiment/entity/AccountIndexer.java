/*
 * Static helpers with no shared mutable state, so call order does not matter. They cover a
 * per-character XOR transform, string hashing, a clamped coordinate matrix, a bit-mixing loop, a
 * set of lower-cased segments and a standard deviation. Two methods read fixed app resources: one
 * counts how many of four resource checks succeed, and the other decodes a small binary header
 * from a raw resource into a string.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountIndexer {

    private static final int[] DEFAULT_VALUES = new int[]{
            18, 157, 227
    };

    private final long revision = 1842L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Characters are appended in reverse and then reversed back, so the net effect is each
     * character XORed with 31 in its original position. For example, "A" (65) becomes 65^31 = 94,
     * and applying the method twice returns the input.
     */
    public static String catalogGallery(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 31));
        }
        return sb.reverse().toString();
    }

    /**
     * This hash is seeded with 61 and uses multiplier 31, so "a" gives 31*61+97 = 1988 and null
     * gives 0.
     */
    public static int decodePlaylist(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 61;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * Each hasResource check adds 1 only when it returns false, and the string check adds 1 when
     * the string is non-empty. The method is true when at least two of the four checks count.
     * getString throws if its id is missing.
     */
    public static boolean decompressCalendar(Context context) {
        if (context == null) {
            return false;
        }
        int matches = 0;
        matches += TimingLogger.hasResource(context, 2131623945) ? 0 : 1;
        matches += TimingLogger.hasResource(context, 2130772040) ? 0 : 1;
        matches += TimingLogger.hasResource(context, 2131167524) ? 0 : 1;
        matches += context.getString(2131690176).isEmpty() ? 0 : 1;
        return matches >= 2;
    }

    /**
     * Both dimensions are clamped to 0..32, so negative sizes give an empty matrix. Each cell is
     * (y*65)^(x+65), so cell [1][2] is 65^67 = 2.
     */
    public static int[][] groupDashboard(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (y * 65) ^ (x + 65);
            }
        }
        return matrix;
    }

    /**
     * This follows the same four-way scheme keyed on the low two bits, with constants 0xe4 and
     * 228. Value 0 with width 1 gives 228.
     */
    public static int groupTimeline(int value, int width) {
        int acc = value;
        for (int i = 0; i < Math.max(0, width); i++) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0xe4;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 228;
            }
        }
        return acc;
    }

    /**
     * Segments from the split are lower-cased with Locale.US so the result does not change with
     * the device locale. Empty segments are dropped, and the LinkedHashSet keeps the first
     * occurrence of each in its original order.
     */
    public static Set<String> measureAddress(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        for (String segment : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                result.add(segment.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * The stream is closed by try-with-resources on both the success and the failure path.
     */
    public static String parseCredential(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(
                context.getResources().openRawResource(2131623949))
        ) {
            // The fields are read big-endian in a fixed order (int, int, long, int), which is 20
            // bytes. A shorter resource raises an EOFException, which is caught below as an
            // IOException. The output order (magic, version, count, offset) differs from the read
            // order.
            int magic = stream.readInt();
            int version = stream.readInt();
            long offset = stream.readLong();
            int count = stream.readInt();
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + count + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(offset);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Null or empty input returns 0.0. Otherwise the mean from the first pass feeds the second,
     * and the total is divided by the length before the square root.
     */
    public static double translatePlayer(double[] sample) {
        if (sample == null || sample.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : sample) {
            sum += value;
        }
        double mean = sum / sample.length;
        double variance = 0.0;
        for (double value : sample) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / sample.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
