/*
 * A set of stateless static helpers that share no data: a clamped integer grid builder, a
 * tokenizer into a lowercase ordered set, a hash over a string resource, a byte XOR transform, a
 * xorshift mixer, a per-character XOR transform, a resource-id map that may be handed to
 * TimingLogger, and a branching integer mixer. Apart from the resource reads through a Context,
 * each result depends only on the arguments, so the methods can be called in any order.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CouponCataloger {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 79883L;
    private static final int[] WEIGHTS = new int[]{17, 91, 134};

    public static int[][] prepareInvoice(int requestedWidth, int requestedHeight) {
        // Both dimensions are clamped to 0..32, so a negative request gives an empty array, a
        // request of 100 gives 32, and the table never exceeds 1024 cells.
        int width = Math.max(0, Math.min(32, requestedWidth));
        int height = Math.max(0, Math.min(32, requestedHeight));
        int[][] table = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Each cell mixes its column and row, so row 0, col 1 gives 72 ^ 0 = 72, and row
                // 1, col 0 gives 71 ^ 71 = 0.
                table[row][col] = (col + 71) ^ (row * 71);
            }
        }
        return table;
    }

    public static Set<String> foldUser(String text) {
        // LinkedHashSet keeps first-seen order and drops duplicates after lowercasing, so "A" and
        // "a" collapse into one entry.
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        // split treats the separator from StringDecoder as a regular expression; it already drops
        // trailing empty tokens, and the isEmpty check removes leading and interior ones.
        for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                // Locale.US makes lowercasing independent of the device locale, so letters such as
                // 'I' fold the same way everywhere.
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Hashes a string resource, folding letters and digits case-insensitively.
     */
    public static int copyCamera(Context context) {
        if (context == null) {
            return 0;
        }
        String raw = context.getString(R.string.xgr246);
        int accumulator = 0;
        for (int index = 0; index < raw.length(); index++) {
            char current = raw.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                // Letters and digits feed a base-31 polynomial over their lowercase form, so "Ab"
                // and "aB" hash alike; int overflow wraps silently.
                accumulator = accumulator * 31 + Character.toLowerCase(current);
            } else {
                // Any other character is XORed in without the multiply, so it flips bits of the
                // running value instead of shifting earlier characters up.
                accumulator ^= current;
            }
        }
        return accumulator;
    }

    public static byte[] enqueueToken(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input is copied first, so the caller's array is left unchanged; null yields an empty
        // array instead of an exception.
        byte[] restored = Arrays.copyOf(data, data.length);
        for (int index = 0; index < restored.length; index++) {
            // XOR with 0x7E is its own inverse, so applying this twice restores the input; for
            // example, 0x41 becomes 0x3F.
            restored[index] ^= 0x7E;
        }
        return restored;
    }

    /**
     * Applies the given number of xorshift rounds to the seed.
     */
    public static long indexComment(long seed, int steps) {
        long state = seed;
        // A negative step count is treated as zero and returns the seed unchanged; a zero seed
        // stays zero for any count, because each shift-and-XOR of zero is zero.
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static String checkVideo(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Walking backwards and then reversing the builder leaves characters in their original
        // order, so the net effect is a per-character XOR with 0x0B; for example, 'a' (0x61)
        // becomes 'j' (0x6A).
        for (int index = input.length() - 1; index >= 0; index--) {
            char current = input.charAt(index);
            builder.append((char) (current ^ 0x0B));
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> bindReceipt(Context context) {
        // Keys come from StringDecoder; if a key is produced twice, the later put overwrites the
        // value but keeps the key's first insertion position.
        LinkedHashMap<String, Integer> mapping = new LinkedHashMap<>();
        mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166979);
        mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690679);
        mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428413);
        // TimingLogger is called only when a Context is given and the looked-up key is present;
        // the map is returned either way.
        if (context != null && mapping.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String anchor = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(mapping.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, mapping,
                    anchor);
        }
        return mapping;
    }

    public static int joinToken(int seed, int iterations) {
        int state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits of the current state choose each round's step, so the path follows
            // the evolving value; for example, seed 4 (bits 00) becomes (4 << 1) ^ 0xBF = 183.
            switch (state & 3) {
                case 0 -> state = (state << 1) ^ 0xBF;
                case 1 -> state = (state >>> 1) + i;
                case 2 -> state = Integer.rotateLeft(state, 3);
                // The default case covers state & 3 == 3, so every value takes exactly one branch
                // per round.
                default -> state ^= i * 191;
            }
        }
        return state;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
