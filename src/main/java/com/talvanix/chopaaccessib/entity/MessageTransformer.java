/*
 * Gathers standalone static helpers for character masking, xorshift mixing, resource fingerprints,
 * a letter-aware checksum, grid filling and tokenizing, with no shared state between them. Two of
 * its resource readers turn a drawable's size and a string's characters into numbers.
 */
package com.talvanix.chopaaccessib.entity;

import unnamed.StringDecoder;

public final class MessageTransformer {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 42090L;

    private static final int[] WEIGHTS = {18, 59, 29};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String allocateOrder(String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder reversed = new StringBuilder(s.length());
        // Collecting the chars backwards and then reversing again keeps the original order, so
        // each char is simply XORed with 22.
        for (int i = s.length() - 1; i >= 0; i--) {
            reversed.append((char) (s.charAt(i) ^ (byte) 22));
        }
        return reversed.reverse().toString();
    }

    public static long groupBackup(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // These are xorshift steps with shifts 13, 7 and 17, and a zero seed stays zero.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static long loadFeed(android.content.Context c) {
        if (c == null) {
            return 0L;
        }
        final android.graphics.drawable.Drawable drawable = c.getResources().getDrawable(2131166479);
        // getIntrinsicWidth/Height return -1 when a drawable has no intrinsic size. The height
        // mask turns that into 0xFFFFFFFF in the low half, and a stateful drawable returns the
        // bitwise complement.
        final long signature = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~signature : signature;
    }

    public static int uploadDevice(android.content.Context c) {
        if (c == null) {
            return 0;
        }
        final String value = c.getString(2131689885);
        int checksum = 0;
        for (int i = 0; i < value.length(); i++) {
            final char unit = value.charAt(i);
            // Letters and digits are lowercased and folded in by multiplying by 31, while other
            // chars are only XORed. "A-" gives 97, then 97^45 = 76.
            checksum = Character.isLetterOrDigit(unit) ? checksum * 31 + Character.toLowerCase(unit) : checksum ^ unit;
        }
        return checksum;
    }

    public static int[][] validateFeed(int size, int steps) {
        final int width = Math.max(0, Math.min(32, size));
        final int height = Math.max(0, Math.min(32, steps));
        final int[][] buffer = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dimensions are clamped to 0..32, and cell [0][0] is 0^66 = 66.
                buffer[y][x] = (y * 66) ^ (x + 66);
            }
        }
        return buffer;
    }

    public static java.util.Set<String> weaveReader(String source) {
        final java.util.Set<String> tokens = new java.util.LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                // Tokens are lowercased under Locale.US, so the result does not depend on the
                // device locale; duplicates keep their first position.
                tokens.add(token.toLowerCase(java.util.Locale.US));
            }
        }
        return tokens;
    }
}
