/*
 * Static helpers, each deriving a result only from its arguments: XOR masking of bytes and chars,
 * splitting text into a lowercase set, small integer grids, xorshift mixing, seed parity tests,
 * and strings, bundles and maps built from Android resources through TimingLogger and
 * StringDecoder. Most methods that take a nullable input or context check it first and return an
 * empty value instead of throwing. No method needs another to be called first.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ProductDecompressor {
    private static final int[] WEIGHTS = new int[]{22, 79, 130};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public ProductDecompressor() {
        revision = 86587L;
    }

    /**
     * Returns a copy with every byte XORed with 0x19, so the caller's array stays unchanged and
     * masking the result again restores the original bytes; null gives an empty array.
     */
    public static byte[] decompressWorkspace(byte[] contents) {
        if (contents == null) {
            return new byte[0];
        }

        byte[] out = Arrays.copyOf(contents, contents.length);
        for (int i = 0; i < out.length; ++i) {
            out[i] ^= (byte) 0x19;
        }
        return out;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped
     * and the rest are lowercased with Locale.US so the result does not vary with device language;
     * the LinkedHashSet keeps first-seen order and merges repeats, so "A" and "a" become one
     * entry.
     */
    public static Set<String> selectSession(String text) {
        Set<String> out = new LinkedHashSet<String>();
        if (text == null) {
            return out;
        }

        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * A null context yields "". The builder starts with the resource type name of the first id, is
     * then passed through TimingLogger twice, and describeContext's result is returned.
     */
    public static String formatDocument(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        int resId = 2131623950;
        sb.append(resources.getResourceTypeName(resId));
        TimingLogger.appendEntries(new byte[]{}, new byte[]{}, sb, resources, resId);
        TimingLogger.appendEntries(new byte[]{}, new byte[]{}, sb, resources, 2131167200);
        return TimingLogger.describeContext(new byte[]{}, new byte[]{}, sb, context, 2131691334);
    }

    public static int[] mergeQueue(Context context) {
        int length = 5;
        int[] lowerMask = {};
        Arrays.sort(lowerMask, 0, length);
        lowerMask = Arrays.copyOf(lowerMask, length);
        return lowerMask;
    }

    /**
     * Each dimension is clamped to 0..32; rows sets the inner length and columns the outer count.
     * Example cell: res[1][2] = (2 + 13) ^ (1 * 13) = 15 ^ 13 = 2.
     */
    public static int[][] formatDownload(int rows, int columns) {
        int w = (int) Math.max(0, Math.min(32, rows));
        int h = (int) Math.max(0, Math.min(32, columns));
        int[][] res = new int[h][w];
        for (int i = 0; i < h; ++i)
            for (int j = 0; j < w; ++j)
                res[i][j] = (j + 13) ^ (i * 13);
        return res;
    }

    /**
     * Negative rounds give an empty map. The loop ends only when the index returned by advanceLoop
     * reaches n.
     */
    public static Map<String, Integer> scheduleExport(String input, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper returns the next loop index
        for (int i = 0, n = Math.max(0, rounds); i < n; ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            i = TimingLogger.advanceLoop(i, 15, map, key, i, 1);
        }
        return map;
    }

    /**
     * Zero or negative iterations return state unchanged, and a state of 0 stays 0 for any count
     * because every shift of 0 is 0.
     */
    public static long observeReader(long state, int iterations) {
        long x = state;
        // xorshift steps
        for (int i = 0, n = (int) Math.max(0, iterations); i < n; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * 0x42E6 is even, so the XOR leaves the seed's low bit alone: even seeds give true, and odd
     * seeds give 1 or -1, both false.
     */
    public static boolean formatContact(long seed) {
        long v = ((seed ^ 0x42E6L) % 2L);
        return v == 0;
    }

    /**
     * Appending from the end and then reversing puts the characters back in their original order,
     * so the net effect is each char XORed with 0x2; applying it twice restores the string. Null
     * gives "".
     */
    public static String routeReport(String s) {
        if (s == null) return "";

        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x2));
        return sb.reverse().toString();
    }

    public static Bundle partitionTheme(Context context) {
        Bundle b = new Bundle();
        // These four entries go in before the hash below, so the bundle passed to hashBundle
        // already holds them.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        // without a context the value equals the mask itself
        int value = -733296056;
        if (context != null) {
            String text = context.getString(2131690861);
            value = 0xd44aca48 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, b, text);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return b;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
