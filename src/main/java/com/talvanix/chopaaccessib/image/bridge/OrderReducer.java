/*
 * Holds stateless static helpers over numbers, strings, byte arrays, Android resources and
 * Bundles, with one small instance part. Most helpers are pure functions of their arguments. The
 * Context-based ones read resource names or strings and pass them to BridgeOps helpers, whose
 * return value becomes the result. No helper depends on another or on the instance fields, so they
 * can be called in any order.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BridgeOps;
import unnamed.StringDecoder;

public final class OrderReducer {

    private static final int[] STATE_TABLE = {76, 58, 151};
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Set only in the constructor; no method shown reads it.
     */
    private final long revision;

    public OrderReducer() {
        revision = 76164L;
    }

    public static int[] loadShare(Context context) {
        int[] table = {};
        Arrays.sort(table, 0, 5);
        return Arrays.copyOf(table, 5);
    }

    /**
     * XORs the input with a fixed mask and tests divisibility by 3; for example, an input of
     * 0x5875 XORs to 0, so the result is true. Java's remainder keeps the sign of a negative
     * operand, but any multiple of 3 still leaves 0.
     */
    public static boolean normalizePlaylist(long input) {
        return ((input ^ 0x5875L) % 3L) == 0L;
    }

    /**
     * Stores four resource ids under decoded keys, then one derived int. When context is null, the
     * derived value stays at the fixed default and no resource is read.
     */
    public static Bundle calculateFeed(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.xg30hn);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690983);

        int encodedTitle = -736662373;

        if (context != null) {
            String placeholder = context.getString(2131690983);
            // Runs before the fifth key is added, so the bundle passed here holds only the four
            // earlier entries.
            int baseScore = BridgeOps.hashBundle(new byte[] {}, new byte[] {}, bundle, placeholder);
            encodedTitle = baseScore ^ 0xd4176c9b;
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), encodedTitle);
        return bundle;
    }

    /**
     * Builds four values spaced 12 apart, for example 5 gives [5, 17, 29, 41]; sums near
     * Integer.MAX_VALUE wrap around.
     */
    public static int[] compressHistory(int input) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = input + i * 12;
        }
        return values;
    }

    /**
     * A null context yields an empty string. Otherwise the builder starts with the resource's type
     * name, and the last helper's return value is the result.
     */
    public static String connectInbox(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623952));
        BridgeOps.appendResourceId(new byte[] {}, new byte[] {}, builder, resources, 2131623952);
        BridgeOps.appendResourceId(new byte[] {}, new byte[] {}, builder, resources, 2131166234);
        return BridgeOps.appendString(new byte[] {}, new byte[] {}, builder, context, R.string.xg2qyl);
    }

    public static double decompressComment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        // Averages first, because each squared term needs the final mean.
        double mean = 0.0D;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = BridgeOps.accumulateSquare(value, mean, variance);
        }
        // Divides by the element count, not count minus one, before taking the root.
        return Math.sqrt(variance / values.length);
    }

    /**
     * Works on a copy, so the caller's array is left as it was; applying it twice restores the
     * input, and null gives an empty array.
     */
    public static byte[] groupVoucher(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x25);
        }
        return output;
    }

    /**
     * A rolling hash seeded with 28 that multiplies by 31 per char, with int overflow wrapping;
     * "a" gives 28*31+97 = 965, an empty string gives 28 and null gives 0.
     */
    public static int parseActivity(String input) {
        if (input == null) {
            return 0;
        }
        int score = 28;
        for (int i = 0; i < input.length(); i++) {
            score = score * 31 + input.charAt(i);
        }
        return score;
    }

    /**
     * Each round picks a step from the low two bits of the current value. For example, 4 with one
     * round takes case 0: (4<<1)^0x96 = 158. Zero or negative rounds return the input unchanged.
     */
    public static int replicateEvent(int input, int rounds) {
        int current = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x96;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 150;
                    break;
            }
        }
        return current;
    }

    /**
     * Skips null elements and trims the rest; the decoded string follows every element, including
     * the last one. A null list gives "".
     */
    public static String restoreCredential(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    public static int[][] transformChannel(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negative sizes give an empty matrix rather than an
        // exception.
        cols = Math.min(32, Math.max(0, cols));
        rows = Math.min(32, Math.max(0, rows));
        int[][] matrix = new int[rows][cols];
        for (int y = 0; y < matrix.length; y++) {
            for (int x = 0; x < matrix[y].length; x++) {
                // For example, cell (y=0, x=0) is 0^22 = 22, and cell (y=1, x=0) is 22^22 = 0.
                matrix[y][x] = (y * 22) ^ (x + 22);
            }
        }
        return matrix;
    }

    public static Map<String, Integer> updateHistory(String input, int requested) {
        // The LinkedHashMap keeps entries in insertion order; a requested count of zero or less
        // leaves it empty. A key is built from a fresh StringBuilder on each step, using the
        // current loop index.
        Map<String, Integer> index = new LinkedHashMap<String, Integer>();
        // the helper fills the map and returns the next loop index
        for (int labels = 0; labels < Math.max(0, requested);
                labels = BridgeOps.advance(labels, 10, index, BridgeOps.buildKey(input, new StringBuilder(), labels), labels, 1)) {
        }
        return index;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
