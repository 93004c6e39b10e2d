/*
 * Static helpers, plus an instance that holds a decoded marker and a fixed revision; none of them
 * call each other. Some helpers read app resources through a Context: a raw resource parsed as a
 * binary header and formatted as text, a score from resource checks, and a TypedValue packed into
 * a long. The rest transform plain values: xor-masking bytes and chars, 32- and 64-bit mixing
 * rounds, a clamped grid, a divisibility test, splitting into a lowercase set, and tokens stored
 * through TimingLogger.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class EventConverter {
    private static final int[] STATE_TABLE = {90, 94, 196};
    private final String marker;
    private final long revision;

    public EventConverter() {
        byte[] emptyMarker = new byte[0];
        this.marker = StringDecoder.decode(emptyMarker, new byte[0]);
        this.revision = 4084L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Splits on the decoded delimiter as a regular expression, drops empty parts, lowercases with
     * Locale.US and keeps first-seen order without duplicates. A null input returns an empty set.
     */
    public static Set<String> appendCertificate(String s) {
        Set<String> set = new LinkedHashSet<>();
        if (s == null) return set;
        byte[] delimiterBytes = new byte[0];
        String[] parts = s.split(StringDecoder.decode(delimiterBytes, new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static boolean checkSecurity(long value) {
        // Value 0xf7ca gives 0 and returns true; negative multiples of 5 also pass because their
        // remainder is 0.
        long condition = value ^ 0xf7caL;
        return condition % 5 == 0;
    }

    /**
     * The backward walk and the final reverse cancel out, so only the xor with 13 remains: "a"
     * (97) becomes "l" (108). Applying it twice returns the input.
     */
    public static String copyNotification(String s) {
        if (s == null) return "";
        StringBuilder builder = new StringBuilder(s.length());
        for (int index = s.length() - 1; index >= 0; index--) {
            builder.append((char) (s.charAt(index) ^ 13));
        }
        return builder.reverse().toString();
    }

    // Applies the given number of xorshift rounds.
    public static long enqueueVideo(long state, int rounds) {
        // A zero state stays zero; zero or negative rounds return the state unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long t = state ^ (state << 13);
            t ^= t >>> 7;
            state = t ^ (t << 17);
        }
        return state;
    }

    /**
     * Sizes are clamped to 0..32; cell (i, j) is (61 + j) xor (i * 61), so row 1, column 0 gives
     * 61 ^ 61 = 0.
     */
    public static int[][] estimateBackup(int width, int height) {
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (61 + j) ^ (i * 61);
            }
        }
        return grid;
    }

    public static Map<String, Integer> groupAccount(String s, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop ends only when putToken returns an index at or beyond count; a negative count
        // returns an empty map.
        for (int i = 0; i < Math.max(0, count); ) {
            String token = TimingLogger.buildToken(s, new StringBuilder(), i);
            // The helper stores the token and returns the next index.
            i = TimingLogger.putToken(i, 19, map, token, i, 1);
        }
        return map;
    }

    /**
     * Reads a big-endian header in the fixed order int, int, long, int (20 bytes). The output
     * joins the first int in hex, the second and fourth in decimal, and the long in hex, with
     * decoded separators. A shorter resource raises EOFException, an IOException, and returns the
     * same fallback as a null context; try-with-resources closes the stream either way.
     */
    public static String partitionDashboard(Context context) {
        if (context == null) {
            byte[] fallbackBytes = new byte[0];
            return StringDecoder.decode(fallbackBytes, new byte[0]);
        }
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623946))) {
            int magic = stream.readInt();
            int major = stream.readInt();
            long stamp = stream.readLong();
            int minor = stream.readInt();
            byte[] separator = new byte[0];
            return Integer.toHexString(magic) + StringDecoder.decode(separator, new byte[0])
                    + major + StringDecoder.decode(new byte[0], new byte[0])
                    + minor + StringDecoder.decode(new byte[0], new byte[0])
                    + Long.toHexString(stamp);
        } catch (IOException e) {
            byte[] fallbackBytes = new byte[0];
            return StringDecoder.decode(fallbackBytes, new byte[0]);
        }
    }

    /**
     * Adds one for each of the three resources that TimingLogger.checkResource rejects, plus one
     * if the string resource is non-empty, and returns true once the total reaches 2. For example,
     * one failed check and a non-empty string give 2 and true. A null context returns false before
     * any lookup.
     */
    public static boolean rebuildTimeline(Context context) {
        boolean result = false;
        if (context == null) return false;
        int count = 0;
        count += TimingLogger.checkResource(context, 2131623946) ? 0 : 1;
        count += TimingLogger.checkResource(context, R.anim.xgj2) ? 0 : 1;
        count += TimingLogger.checkResource(context, 2131167100) ? 0 : 1;
        boolean markerPresent;
        if (context.getString(R.string.dj30).isEmpty()) {
            markerPresent = false;
        } else {
            markerPresent = true;
        }
        count += markerPresent ? 1 : 0;
        return count >= 2 ? true : result;
    }

    /**
     * Arrays.copyOf keeps the caller's array untouched while each byte is xored with 87. Applying
     * the method twice restores the input, and null yields an empty array.
     */
    public static byte[] resolvePreview(byte[] bytes) {
        int index = 0;
        if (bytes == null) return new byte[0];
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (; index < copy.length; index++) {
            copy[index] ^= 87;
        }
        return copy;
    }

    public static long saveHistory(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the packed value describes the final resource
        // rather than the reference.
        context.getResources().getValue(2131166138, value, true);
        // The type goes into the high 32 bits and the data into the low 32 bits, masked so a
        // negative data word doesn't spread into the high half.
        long packed = (((long) value.type) << 32) ^ (value.data & 0xFFFFFFFFL);
        CharSequence label = value.string;
        if (label != null) {
            // The int hashCode is sign-extended before the xor, so a negative hash also flips all
            // the high 32 bits.
            packed ^= label.toString().hashCode();
        }
        return packed;
    }

    public static int syncStatus(int value, int rounds) {
        // Same step choice by the low two bits but with 191. For example, value 3 with two rounds
        // takes mode 3 twice: 3 ^ 0 = 3, then 3 ^ 191 = 188. Zero or negative rounds return the
        // value unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = value & 3;
            if (mode == 0) {
                value = value << 1 ^ 191;
                continue;
            }
            if (mode == 1) {
                value = (value >>> 1) + round;
                continue;
            }
            if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
                continue;
            }
            value ^= round * 191;
        }
        return value;
    }
}
