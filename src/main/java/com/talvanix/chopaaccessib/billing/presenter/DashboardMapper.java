/*
 * Stateless helpers built on the same patterns as the activity's statics but with other constants.
 * They cover a clamped matrix, a stepped sequence, a divisibility test, string hashes, xorshift
 * rounds, char and byte XOR masks and token splitting. Three methods summarize an animation, a
 * drawable and a string resource from a Context. No method here calls another, so calls need no
 * particular order, and only describe uses an instance.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DashboardMapper {
    private static final int[] SEED_VALUES = {29 + 2, 31 + 2, 240 + 2};
    private final String marker = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    private final long revision = 27638L + 1644L;

    /**
     * Sizes are clamped to 0..32, with columns first but indexing [row][column]. Cells are (r*69)
     * ^ (c+69), so [0][0] is 69 and [1][0] is 0.
     */
    public static int[][] normalizeApp(int columns, int rows) {
        final int limit = 32;
        int clampedRows = (rows < 0) ? 0 : rows;
        if (clampedRows > limit) clampedRows = limit;
        int clampedCols = (columns < 0) ? 0 : columns;
        if (clampedCols > limit) clampedCols = limit;
        int[][] matrix = new int[clampedRows][clampedCols];
        int r = 0;
        while (r < clampedRows) {
            int c = 0;
            while (c < clampedCols) {
                matrix[r][c] = (r * 69) ^ (c + 69);
                c += 1;
            }
            r += 1;
        }
        return matrix;
    }

    public static Map<String, Integer> writeBackup(String prefix, int total) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // each step records the key for the current index and yields the next index
        int index = 0;
        // Same loop shape as the activity's counter, but passes step 4 instead of 3. A
        // non-positive total yields an empty map.
        while (index < Math.max(0, total)) {
            index = TimingLogger.addCount(index, 4, counts,
                    TimingLogger.buildKey(prefix, new StringBuilder(), index), index, 1);
        }
        return counts;
    }

    /**
     * Four values spaced by 8: base 0 gives {0, 8, 16, 24}.
     */
    public static int[] combineMedia(int base) {
        int[] result;
        java.util.ArrayList<Integer> buffer = new java.util.ArrayList<>();
        int index = 0;
        final int limit = 4;
        while (index < limit) {
            buffer.add(base + index * 8);
            index += 1;
        }
        result = new int[buffer.size()];
        final int size = result.length;
        index = 0;
        while (index < size) {
            result[index] = buffer.get(index);
            index += 1;
        }
        return result;
    }

    /**
     * True when input XOR 37152 is divisible by 10; input 37152 gives 0 and so true.
     */
    public static boolean mergeReceipt(long input) {
        long value = input ^ 37152L;
        long modulus = value % 10L;
        return modulus == 0L ? true : false;
    }

    /**
     * The animation summary is duration*31 + start offset, held in a long and XORed with the
     * interpolator hash only if an interpolator is set. The two 32-bit halves are then folded into
     * an int. A 300 ms animation with no offset and no interpolator gives 9300. A missing resource
     * throws.
     */
    public static int bindTracking(Context ctx) {
        if (ctx == null) return 0;
        final Animation animation = AnimationUtils.loadAnimation(ctx, 2130772044);

        long result = 0L;
        result = animation.getDuration();
        result *= 31L;
        result = result + animation.getStartOffset();

        final Interpolator interp = animation.getInterpolator();
        if (interp != null) {
            result = result ^ (long) TimingLogger.hashInterpolator(animation);
        }

        final int shifted = (int) (result >>> 32);
        int combined = shifted ^ (int) result;
        return combined;
    }

    public String describe() {
        return StringDecoder.decodeString(new byte[]{}, new byte[]{});
    }

    public static long reconcileArchive(Context ctx) {
        if (ctx == null) return 0L;
        int actualResourceId = 2131167852;
        Drawable drawable = ctx.getResources().getDrawable(actualResourceId);
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        // Width fills the high 32 bits and height the low. The mask stops a height of -1 (no
        // intrinsic size) from sign-extending over the width. Stateful drawables are
        // bitwise-complemented, so the two cases differ.
        long packed = ((long) w << 32) ^ (h & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~packed : packed;
    }

    /**
     * Null entries are skipped. Each kept part is trimmed and followed by the separator, including
     * the last one.
     */
    public static String reconcileWorkspace(List<String> parts) {
        if (parts == null) return "";
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        int idx = 0;
        while (idx < parts.size()) {
            String part = parts.get(idx);
            if (part != null) {
                builder.append(part.trim()).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
            idx += 1;
        }
        return builder.toString();
    }

    /**
     * Letters and digits are lowercased and folded into a base-31 hash, while any other char is
     * XORed in. "A-" gives 97, then 97^45 = 76.
     */
    public static int scanDelivery(Context ctx) {
        if (ctx == null) return 0;
        String fileName = ctx.getString(2131691498);
        int value = 0;
        int index = 0;
        while (index < fileName.length()) {
            char c = fileName.charAt(index);
            if (Character.isLetterOrDigit(c)) {
                c = Character.toLowerCase(c);
                value = 31 * value + c;
            } else {
                value = value ^ c;
            }
            index += 1;
        }
        return value;
    }

    // xorshift64 rounds
    public static long validateUpload(long seed, int rounds) {
        int iterations = rounds;
        if (iterations < 0) iterations = 0;
        long value = seed;
        int round = 0;
        while (round < iterations) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            round += 1;
        }
        return value;
    }

    /**
     * Polynomial hash seeded with 56. Null gives 0, "" gives 56 and "a" gives 56*31+97 = 1833.
     */
    public static int restoreWeb(String text) {
        if (text == null) return 0;
        int result = 56;
        int index = 0;
        while (index < text.length()) {
            result = result * 31 + text.charAt(index);
            index += 1;
        }
        return result;
    }

    public static Set<String> dispatchAutomation(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) return tokens;
        // The argument is a regular expression, and trailing empty parts are dropped. Remaining
        // empty parts are skipped, and the rest are lowercased with Locale.US and deduplicated in
        // first-seen order.
        String[] parts = text.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        String[] current = parts;
        int cursor = 0;
        while (cursor < current.length) {
            String part = current[cursor];
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
            cursor += 1;
        }
        return tokens;
    }

    /**
     * Reversed twice, so order is kept and each char is XORed with 28: 'a' (97) becomes '}' (125).
     * Applying it twice restores the text.
     */
    public static String transformImport(String text) {
        if (text == null) return "";
        java.lang.StringBuilder builder = new java.lang.StringBuilder(text.length());
        int src = text.length() - 1;
        while (src >= 0) {
            char character = text.charAt(src);
            builder.append((char) (character ^ 28));
            src -= 1;
        }
        return builder.reverse().toString();
    }

    public static byte[] updateCatalog(byte[] data) {
        // Null gives an empty array. Other input is XORed with 25 on a copy, leaving the caller's
        // array unchanged.
        if (data == null) return ("" + "").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] clone = data.clone();
        byte mask = 25;
        final byte[] builder = clone;
        final byte[] key = new byte[]{mask};
        int target = 0;
        while (target < builder.length) {
            builder[target] ^= key[0];
            target += 1;
        }
        return builder;
    }
}
