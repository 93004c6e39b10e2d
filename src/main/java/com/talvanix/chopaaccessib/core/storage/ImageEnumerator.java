/*
 * Holds stateless static helpers that turn bytes, strings and ints into derived values, plus two
 * methods that mix Android resource data into a number or string. A small instance carries a
 * marker string and a fixed revision. The static methods share no mutable state and do not call
 * one another, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ImageEnumerator {
    private static final int[] STATE_TABLE = {97, 185, 43};
    private final String marker;
    private final long revision;

    /**
     * The marker comes from the decoder, and revision is a fixed constant, so every instance holds
     * the same revision.
     */
    public ImageEnumerator() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 88630L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR with 55 undoes itself, so applying
     * it twice gives back the input. For example, 65 ^ 55 = 118. A null input gives an empty
     * array, not null.
     */
    public static byte[] applyCertificate(byte[] vector) {
        if (vector == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(vector, vector.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 55);
        }
        return copy;
    }

    public static boolean compressEvent(long factor) {
        // For example, 18355 gives 0 and returns true. The test needs only a zero remainder, so a
        // negative value works too, such as -3 % 3 == 0 in Java.
        return (factor ^ 18355L) % 3L == 0L;
    }

    /**
     * Null pieces are skipped. Each kept piece is trimmed, and the decoded separator is added
     * after it, including after the last one. A null list returns "".
     */
    public static String connectTheme(List<String> pieces) {
        if (pieces == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : pieces) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * The array starts empty, so sorting does nothing and copyOf pads it with zeros. The result is
     * five zeros, whatever the context.
     */
    public static int[] evaluateReceipt(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Builds an arithmetic run with step 11. For example, seed 5 gives 5, 16, 27, 38, and int
     * overflow wraps around.
     */
    public static int[] joinFulfillment(int seed) {
        int[] line = new int[4];
        for (int index = 0; index < line.length; index++) {
            line[index] = seed + index * 11;
        }
        return line;
    }

    /**
     * Both sizes are clamped to the range 0 to 32, so a negative size gives an empty dimension.
     * For example, row 0, column 0 holds 54, row 1, column 0 holds 54 ^ 54 = 0, and row 2, column
     * 1 holds 55 ^ 108 = 91.
     */
    public static int[][] mapClipboard(int columns, int rows) {
        int actualColumns = Math.max(0, Math.min(32, columns));
        int actualRows = Math.max(0, Math.min(32, rows));
        int[][] table = new int[actualRows][actualColumns];
        for (int row = 0; row < actualRows; row++) {
            for (int column = 0; column < actualColumns; column++) {
                table[row][column] = (column + 54) ^ (row * 54);
            }
        }
        return table;
    }

    /**
     * Empty tokens are dropped. Lowercasing uses Locale.US so the result does not depend on the
     * device locale. The LinkedHashSet removes duplicates and keeps first-seen order.
     */
    public static Set<String> measureSecurity(String input) {
        Set<String> unique = new LinkedHashSet<>();
        if (input == null) {
            return unique;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                unique.add(token.toLowerCase(Locale.US));
            }
        }
        return unique;
    }

    /**
     * A 31-multiplier polynomial hash that starts at 93. "" gives 93, and "a" gives 93*31+97 =
     * 2980. Overflow wraps silently.
     */
    public static int parseSubscription(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 93;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * Characters are taken from the end and the builder is reversed afterwards, so the net result
     * is each character XOR 14 in its original order. For example, "ab" becomes "ol" (97^14=111,
     * 98^14=108).
     */
    public static String readCollection(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 14));
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> readPayment(String seed, int rounds) {
        Map<String, Integer> state = new LinkedHashMap<>();
        // The loop body is empty. Both the work of each step and the next index come from
        // putAndAdvance, which receives the map, a key built from seed and i, and the constants 9
        // and 1. When rounds is 0 or less, the map comes back empty without any helper call.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 9, state, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    // xorshift steps
    public static long refreshImage(long seed, int rounds) {
        // Uses the 64-bit shift triple 13, 7, 17. A seed of 0 stays 0, and rounds of 0 or less
        // return the seed unchanged.
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int replicatePreference(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits choose the step. For example, seed 4 with one round takes case 0:
            // (4<<1)^34 = 42. Case 1 uses an unsigned shift, so a negative state turns positive.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 34;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 34;
                    break;
            }
        }
        return state;
    }

    public static int scanAccount(Context context) {
        // A null context returns the raw seed 321 and skips the rotate-and-XOR finish below.
        if (context == null) {
            return 321;
        }
        Resources resources = context.getResources();
        int state = 321;
        try (InputStream in = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xff makes a byte such as -1 count as 255, so sign extension
                    // does not reach the state.
                    state = (state * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // A read failure folds a constant into whatever partial state has been built, and the
            // finish still runs.
            state ^= 0x7f0e000f;
        }
        // Three rotate-and-XOR rounds mix the result, so any change in the resource bytes spreads
        // across all 32 bits.
        state = Integer.rotateLeft(state, 3);
        state ^= 0x7f01004e;
        state = Integer.rotateLeft(state, 5);
        state ^= 0x7f07093b;
        state = Integer.rotateLeft(state, 7);
        return state ^ 0x7f0f0283;
    }

    public static Bundle syncVideo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690370);
        // Without a context, a fixed value is stored in place of the result of mixing the bundle
        // with the string resource.
        int localized = context == null ? -739323033 : 0xd3eed367 ^ TimingLogger.mixBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131690370));
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), localized);
        return bundle;
    }

    public static String verifyNetwork(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgscp7);
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, builder, context, R.string.xg1mgc);
    }
}
