/*
 * Static helpers that XOR byte arrays and characters, digest a resource value, read a small binary
 * raw resource into a string, mix numbers with xorshift, split strings into token sets and fill
 * bounded int grids. The methods share no state and do not call one another; describe() is the
 * only instance method. Methods that take a Context return fixed fallbacks when it is null.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LibraryLoader {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 34221L;

    private final static int[] STATE_TABLE = {64, 161, 249};

    /**
     * XORs a copy of each byte with 43, so the input is untouched and a second call restores it;
     * null gives an empty array.
     */
    public static byte[] normalizeUser(byte[] seed) {
        if (seed == null) return new byte[0];
        byte[] output = Arrays.copyOf(seed, seed.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= (byte) 43;
        }
        return output;
    }

    public static long checkGallery(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        // Passing true resolves resource references, so the digest reflects the final value and
        // not the reference.
        context.getResources().getValue(2131167106, value, true);
        // Type goes in the high 32 bits and data in the low 32; the mask stops a negative data
        // word from sign-extending over the type.
        long digest = ((long) value.type << 32) ^ ((long) value.data & 0xffffffffL);
        // The int hash is sign-extended to long before the XOR, so a negative hash also flips all
        // of the high 32 bits.
        if (value.string != null) digest ^= value.string.toString().hashCode();
        return digest;
    }

    public static int[] convertLibrary(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads 20 big-endian bytes as int, int, long, int. The output order differs from the read
     * order: first in hex, second and fourth in decimal, the long in hex, joined by decoded
     * separators.
     */
    public static String decryptShare(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int first = in.readInt();
            int second = in.readInt();
            long third = in.readLong();
            int fourth = in.readInt();
            return Integer.toHexString(first)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + fourth
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(third);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Xorshift 13/7/17 repeated rounds times; a zero seed or rounds of zero or less return the
     * seed unchanged.
     */
    public static long replicateCart(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Keeps character order and XORs each char with 8, so 'a' (97) becomes 'i' (105).
     */
    public static String bindBookmark(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 8));
        }
        return out.reverse().toString();
    }

    /**
     * True only when the XOR result is an exact multiple of 10; 0x10f83 itself gives 0 and passes.
     */
    public static boolean inspectSession(long value) {
        return ((value ^ 0x10f83L) % 10L) == 0L;
    }

    public static Map<String, Integer> connectTheme(String value, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds);
             i = TimingLogger.countAndAdvance(i, 7, map, TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Splits on the decoded pattern, drops empty pieces, lowercases with Locale.US and keeps the
     * first occurrence of each token in order.
     */
    public static Set<String> formatVideo(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) return values;
        for (String entry : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!entry.isEmpty()) values.add(entry.toLowerCase(Locale.US));
        }
        return values;
    }

    public static int[][] routeAttachment(int rows, int cols) {
        // Both sizes are clamped to 0..32, so negative arguments give empty arrays and large ones
        // cap at 32.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int row = 0; row < safeCols; row++) {
            for (int column = 0; column < safeRows; column++) {
                // For example, index [1][0] gives (0+15)^15 = 0 and [0][1] gives 16^0 = 16.
                matrix[row][column] = (column + 15) ^ (row * 15);
            }
        }
        return matrix;
    }

    /**
     * Returns seed, seed+3, seed+6 and seed+9, with int overflow wrapping.
     */
    public static int[] publishIdentity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 3;
        }
        return values;
    }
}
