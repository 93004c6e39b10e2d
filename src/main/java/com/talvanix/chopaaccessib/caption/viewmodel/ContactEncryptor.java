/*
 * Provides static helpers that hash a string resource, collect resource ids into an ordered
 * settings map, mix a long, XOR-transform text, build a small integer grid and split text into a
 * lowercase set. describe() returns decoded text. Each method works only on its arguments and the
 * app's resources, with no shared mutable state.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ContactEncryptor {

    private static final int[] SEED_VALUES = {9, 182, 18};
    private final long revision = 34735L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Letters and digits are lowercased and folded in with the 31 multiplier. Any other character
     * is XORed in without multiplying, so "A-" gives 97, then 97 ^ 45 = 76. A null Context returns
     * 0.
     */
    public static int decodeBilling(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        String source = ctx.getString(2131690913);
        int accumulate = 0;
        int index = 0;
        while (index < source.length()) {
            char current = source.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                accumulate = 31 * accumulate + Character.toLowerCase(current);
            } else {
                accumulate ^= current;
            }
            index++;
        }
        return accumulate;
    }

    /**
     * Puts decoded keys mapped to resource ids, in insertion order. When a Context is given and
     * the looked-up key is present, storeLabel receives the id stored under it, the context, the
     * map and another decoded key. Without a Context, the map holds only the ids put above.
     */
    public static Map<String, Integer> readMessage(Context ctx) {
        Map<String, Integer> settings = new LinkedHashMap<>();
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167028);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.gjua);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427857);
        if (ctx != null && settings.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer storedId = settings.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimingLogger.storeLabel(storedId, ctx, settings, key);
        }
        return settings;
    }

    /**
     * Runs the same 13/7/17 xorshift rounds. Seed 1 and depth 1 give 8193, then 8257, then
     * 1082261504 ^ 8257 = 1082269761. Zero or negative depth returns the seed unchanged.
     */
    public static long measureCamera(long seed, int depth) {
        long value = seed;
        int rounds = Math.max(0, depth);
        for (int i = 0; i < rounds; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * XORs each character with 0x1F, and reverse() restores the order after the backward walk. 'a'
     * (97) becomes '~' (126), applying it twice gives back the input, and null yields an empty
     * string.
     */
    public static String encryptShortcut(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(raw.length());
        int position = raw.length() - 1;
        while (position >= 0) {
            char current = raw.charAt(position);
            char mutated = (char) (current ^ 0x1F);
            builder.append(mutated);
            position--;
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Clamps both sizes to 0..32 and allocates cols by rows, so the first index runs over columns.
     * rows 2 and cols 3 give a 3x2 array whose [1][1] is 30 ^ 31 = 1.
     */
    public static int[][] combineDatabase(int rows, int cols) {
        int limitRows = Math.max(0, Math.min(32, rows));
        int limitCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[limitCols][limitRows];
        for (int x = 0; x < limitCols; x++) {
            for (int y = 0; y < limitRows; y++) {
                matrix[x][y] = (x * 30) ^ (y + 30);
            }
        }
        return matrix;
    }

    /**
     * Skips empty pieces and lowercases with Locale.US. The LinkedHashSet keeps first-seen order
     * and merges tokens that differ only in case. A null payload returns an empty set.
     */
    public static Set<String> replicatePayment(String payload) {
        Set<String> words = new LinkedHashSet<>();
        if (payload == null) {
            return words;
        }
        String[] pieces = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                String key = piece.toLowerCase(java.util.Locale.US);
                words.add(key);
            }
        }
        return words;
    }
}
