/*
 * Independent helpers that hash strings, run integers and longs through bit-mixing loops, build
 * small arrays and grids, compute a standard deviation and read values from Android resources
 * through a Context. None of the methods reads the class's fields or calls another method of the
 * class, so each can be changed alone. Several depend on TimingLogger for stepping and
 * accumulation and on StringDecoder for separators and fallback text.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CatalogEvaluator {
    private final long revision = 19419L;

    /**
     * Decoded once for each instance, when it is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final int[] STATE_TABLE = new int[] {93, 24, 182};

    /**
     * Polynomial hash seeded with 51 and multiplied by 31 per character, wrapping on int overflow;
     * an empty string gives 51 and "a" gives 51*31+97 = 1678.
     */
    public static int evaluatePreview(String query) {
        if (query == null) return 0;
        int hash = 51;
        for (int i = 0; i < query.length(); i++) hash = hash * 31 + query.charAt(i);
        return hash;
    }

    /**
     * Null entries are skipped entirely, but every kept field gets the decoded separator after it,
     * including the last one.
     */
    public static String dispatchWorkspace(List<String> fields) {
        if (fields == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String field : fields) {
            if (field != null) {
                builder.append(field.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * Each round picks one of four transforms from the low two bits of the current state; for
     * value 4 and one round, 4&3 = 0 gives (8)^0x20 = 40, and rounds of zero or less return value
     * unchanged.
     */
    public static int dispatchCamera(int value, int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x20;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 32;
                    break;
            }
        }
        return state;
    }

    /**
     * Both sizes are clamped to 0..32, and each cell is (row*85)^(column+85), so row 1, column 2
     * holds 85^87 = 2.
     */
    public static int[][] copyShortcut(int columns, int rows) {
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] grid = (int[][]) Array.newInstance(int.class, height, width);
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                grid[row][column] = (row * 85) ^ (column + 85);
            }
        }
        return grid;
    }

    /**
     * The true flag resolves resource references first, then the type goes in the high 32 bits and
     * the data in the low 32; the int string hash is sign-extended when XORed in, so a negative
     * hash also flips the high bits.
     */
    public static long enqueueUser(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166194, value, true);
        long packed = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        CharSequence text = value.string;
        if (text != null) packed ^= text.toString().hashCode();
        return packed;
    }

    /**
     * The loop advances i only through TimingLogger.step, so whether it ends depends on that
     * helper returning an index that reaches limit; a limit of zero or less leaves the map empty.
     */
    public static Map<String, Integer> groupTimeline(String text, int limit) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int i = 0; i < Math.max(0, limit);
                i = TimingLogger.step(i, 19, state, TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    /**
     * Divides by the count rather than count minus one, so this is a population deviation; the
     * mean must be complete before the second pass begins.
     */
    public static double updateCart(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) mean += value;
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * The length is fixed at 4 and size only offsets the values, so size 5 gives {5, 15, 25, 35}.
     */
    public static int[] observeSession(int size) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) buffer[i] = i * 10 + size;
        return buffer;
    }

    public static String weaveNotification(Context context) {
        if (context == null) return StringDecoder.decode(new byte[] {}, new byte[] {});
        // The reads must follow the resource's byte layout of int, int, long and int in big-endian
        // order; a resource that is too short throws EOFException, which lands in the catch below,
        // and the stream is closed either way.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long token = stream.readLong();
            int length = stream.readInt();
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + version
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + length
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(token);
        } catch (IOException error) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Same scheme as evaluatePreview but seeded with 54, so an empty string gives 54.
     */
    public static int validatePreference(String telemetry) {
        if (telemetry == null) return 0;
        int accumulator = 54;
        for (int i = 0; i < telemetry.length(); i++) {
            accumulator = accumulator * 31 + telemetry.charAt(i);
        }
        return accumulator;
    }

    public static Set<String> registerTelemetry(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) return result;
        // String.split treats the decoded separator as a regular expression; lowercasing with
        // Locale.US keeps results independent of the device locale, and the set drops duplicates
        // while keeping first-seen order.
        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static boolean prepareConsent(long budget) {
        // True exactly when the low three bits of budget are 110; budget 6 gives 0xd990, a
        // multiple of 8, and this holds for negative budgets too.
        return (budget ^ 0xd996L) % 8L == 0L;
    }

    public static int[] storeContact(Context context) {
        int[] contacts = {};
        Arrays.sort(contacts);
        // The source array is empty, so the result is five zeros.
        return Arrays.copyOf(contacts, 5);
    }

    /**
     * Xorshift-style 13/7/17 shifts on 64 bits; a state of zero stays zero.
     */
    public static long inspectEvent(long state, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static byte[] normalizeCollection(byte[] scores) {
        if (scores == null) return new byte[0];
        byte[] copy = Arrays.copyOf(scores, scores.length);
        // XOR with 0x75 is its own inverse, so applying this twice restores the input, and the
        // caller's array is never modified.
        for (int i = 0; i < copy.length; i++) copy[i] ^= 0x75;
        return copy;
    }

    public static boolean mergeDelivery(Context context) {
        if (context == null) return false;
        int misses = 0;
        if (!TimingLogger.hasResource(context, 2131623951)) misses++;
        if (!TimingLogger.hasResource(context, 2130772043)) misses++;
        if (!TimingLogger.hasResource(context, 2131166502)) misses++;
        // getString throws Resources.NotFoundException if the id is absent; the method returns
        // true when at least two of the four checks count a miss.
        if (!context.getString(2131690651).isEmpty()) misses++;
        return misses >= 2;
    }

    public static String compareLibrary(String left) {
        if (left == null) return "";
        StringBuilder builder = new StringBuilder(left.length());
        for (int i = left.length() - 1; i >= 0; i--) {
            builder.append((char) (left.charAt(i) ^ 0x17));
        }
        // Reversing undoes the backward walk, so the net effect is each character XORed with 0x17
        // in its original order; "a" becomes "v".
        return builder.reverse().toString();
    }
}
