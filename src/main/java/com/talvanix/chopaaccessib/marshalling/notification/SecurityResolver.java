/*
 * Provides four independent static helpers: a clamped XOR grid, a TypedValue packed into a long, a
 * lowercase token set split on a decoded delimiter, and a per-char XOR mask with 20. Instances
 * only hold a decoded marker and the revision 4510.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.util.TypedValue;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class SecurityResolver {
    private static final int[] STATE_TABLE = new int[]{97, 11, 258};
    private final String marker;
    private final long revision;

    public SecurityResolver() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 4510L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sizes are clamped to 0..32. Cells are (col + 45) ^ (row * 45), so [1][0] is 0 and [0][1] is
     * 46.
     */
    public static int[][] publishProfile(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (col + 45) ^ (row * 45);
            }
        }
        return grid;
    }

    /**
     * The type goes in the high 32 bits and the masked data in the low 32, with a string's
     * sign-extended hash XORed over both. A null context returns 0.
     */
    public static long checkCheckout(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166453, value, true);
        long packed = (((long) value.type) << 32) ^ (((long) value.data) & 4294967295L);
        CharSequence string = value.string;
        return string != null ? packed ^ ((long) string.toString().hashCode()) : packed;
    }

    /**
     * Empty pieces are dropped, and pieces differing only in case collapse to the first one seen.
     */
    public static Set<String> updateReceipt(String source) {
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
     * The reverse walk followed by reverse() keeps the original order. 'A' (65) becomes 'U' (85),
     * and a second call restores it.
     */
    public static String resolveShare(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            builder.append((char) (source.charAt(index) ^ 20));
        }
        return builder.reverse().toString();
    }
}
