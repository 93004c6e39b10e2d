/*
 * Stateless static helpers: integer mixing, a clamped grid fill, a seeded string hash, a text
 * summary read from a raw resource, XOR char masking, a resource check, tokenizing, and population
 * standard deviation. No helper calls another or touches instance state. Text such as separators
 * and fallbacks comes from StringDecoder.decode. The only instance members are two fields and
 * describe().
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FilterSelector {
    private static final int[] STATE_TABLE = {0x4C, 0xAE, 0x4B};

    /**
     * The low two bits pick each round's step, e.g. value 2 with one round rotates left by 3 to
     * 16. A rounds value of zero or less returns the value unchanged.
     */
    public static int archiveCoupon(int value, int rounds) {
        int current = value;
        for (int idx = 0; idx < Math.max(0, rounds); idx++) {
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0x93;
                    break;
                case 1:
                    current = (current >>> 1) + idx;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (idx * 0x93);
                    break;
            }
        }
        return current;
    }

    /**
     * Sides are clamped to 0..32. Each cell is (x+13)^(y*13), e.g. (3,2) gives 16^26 = 10.
     */
    public static int[][] bindConsent(int dimX, int dimY) {
        int width = Math.max(0, Math.min(32, dimX));
        int height = Math.max(0, Math.min(32, dimY));
        int[][] canvas = new int[height][width];
        for (int idy = 0; idy < height; idy++) {
            for (int idx = 0; idx < width; idx++) {
                canvas[idy][idx] = (idx + 13) ^ (idy * 13);
            }
        }
        return canvas;
    }

    /**
     * Decoded once for each instance when it is built.
     */
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private final long revision = 7410L;

    public static int compareTimeline(String value) {
        if (value == null) return 0;
        // A string hash in String.hashCode style starting at 67, so "a" gives 67*31+97 = 2174 and
        // "" gives 67.
        int mixName = 67;
        for (int i = 0; i < value.length(); i++) {
            mixName = mixName * 31 + value.charAt(i);
        }
        return mixName;
    }

    public static String connectLibrary(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try {
            // Reads int, int, long, int big-endian, and a short resource ends in the IOException
            // fallback. The output puts alpha in hex, beta and delta in decimal, then gamma in
            // hex.
            try (DataInputStream data = new DataInputStream(context.getResources().openRawResource(2131623946))) {
                int alpha = data.readInt();
                int beta = data.readInt();
                long gamma = data.readLong();
                int delta = data.readInt();
                return Integer.toHexString(alpha) + StringDecoder.decode(new byte[] {}, new byte[] {}) + beta + StringDecoder.decode(new byte[] {}, new byte[] {}) + delta + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(gamma);
            }
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static String copyDashboard(String value) {
        if (value == null) return "";
        StringBuilder buffer = new StringBuilder(value.length());
        // Iterating backwards and then reversing keeps the original order, so each char is simply
        // XORed with 0x1A, and applying it twice restores the input.
        for (int idx = value.length() - 1; idx >= 0; idx--) {
            buffer.append((char) (value.charAt(idx) ^ 0x1A));
        }
        return buffer.reverse().toString();
    }

    public String describe() {
        // Decodes again on each call.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Counts three ids that TimingLogger.hasResource reports absent plus a non-empty string, and
     * returns true for two or more. getString throws if its id is missing.
     */
    public static boolean inspectFeed(Context context) {
        if (context == null) return false;
        int hits = 0;
        if (!TimingLogger.hasResource(context, 2131623953)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, 2130772042)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, 2131167402)) {
            hits++;
        }
        if (!context.getString(2131691472).isEmpty()) {
            hits++;
        }
        return hits >= 2;
    }

    public static Set<String> rebuildDatabase(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) return tokens;
        // The decoded separator is a regex. Empty pieces are dropped and tokens are lowercased in
        // Locale.US, so case variants merge in first-seen order.
        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Returns 0.0 for null or empty input. TimingLogger.accumulateSquare builds the total from
     * each item and the mean, which is divided by n before the square root.
     */
    public static double restoreGallery(double[] scores) {
        if (scores == null || scores.length == 0) return 0.0;
        double sum = 0.0;
        for (double item : scores) {
            sum += item;
        }
        double mean = sum / scores.length;
        double variance = 0.0;
        for (double item : scores) {
            variance = TimingLogger.accumulateSquare(item, mean, variance);
        }
        return Math.sqrt(variance / scores.length);
    }
}
