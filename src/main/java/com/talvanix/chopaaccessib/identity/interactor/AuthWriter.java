/*
 * Static helpers that derive values from Android resources, strings, byte arrays and numbers, each
 * working alone with no shared state and no call order. Methods that take a Context return a fixed
 * or empty result when it is null and otherwise read resources by numeric id. Some rely on
 * StringDecoder for separators and return text, and on TimingLogger for building strings,
 * accumulating sums and generating map keys.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AuthWriter {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 90526L;
    private static final int[] SEED_VALUES = {28, 59, 144};

    /**
     * Reads a header from the raw resource as big-endian int, int, long, int (DataInputStream
     * order), then prints magic in hex, length and checksum in decimal, and the timestamp in hex
     * last, joined by decoded separators.
     */
    public static String enqueueVoucher(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        try (DataInputStream payload = new DataInputStream(context.getResources().openRawResource(2131623953))) {
            int magic = payload.readInt();
            int length = payload.readInt();
            long timestamp = payload.readLong();
            int checksum = payload.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException ignored) {
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copy-and-XOR with 52; the input array is left as it is, and applying the method twice
     * restores the bytes.
     */
    public static byte[] enqueueStorage(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 52);
        }
        return output;
    }

    /**
     * Sizes are clamped to 0 to 32; cell (row, column) is (row * 3) ^ (column + 3), so (0, 0) is 3
     * and (1, 0) is 3 ^ 3 = 0.
     */
    public static int[][] routeLink(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] values = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                values[row][column] = (row * 3) ^ (column + 3);
            }
        }
        return values;
    }

    public static long decryptDashboard(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue value = new TypedValue();
        // Passing true makes getValue follow resource references to the final value.
        context.getResources().getValue(2131166520, value, true);
        // The type goes into the high 32 bits and the data into the low 32, masked so a negative
        // data value does not sign-extend over the type.
        long result = (((long) value.type) << 32) ^ (((long) value.data) & 0xFFFFFFFFL);
        CharSequence label = value.string;
        if (label != null) {
            // The int hash is sign-extended when XORed into the long, so a negative hash also
            // flips all of the upper 32 bits.
            result ^= label.toString().hashCode();
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Applies the xorshift64 step the given number of times.
    public static long storeCheckout(long seed, int rounds) {
        // A zero seed stays zero for any round count.
        long state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Returns seed, seed+3, seed+6 and seed+9; seed 0 gives {0, 3, 6, 9}.
     */
    public static int[] updateProfile(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 3);
        }
        return values;
    }

    // Population standard deviation of the values.
    public static double catalogPayment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }

        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }

        // Divides by the count, not count minus one.
        return Math.sqrt(variance / values.length);
    }

    /**
     * True when the seed XORed with 86325 is a multiple of 7, negative multiples included.
     */
    public static boolean archiveDownload(long seed) {
        long adjusted = seed ^ 86325L;
        return (adjusted % 7L) == 0L;
    }

    public static int[] foldTheme(Context context) {
        int[] values = new int[] {
        };
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same joining as in AuthMediator: each non-null element is trimmed and followed by the
     * decoded separator, and null input gives an empty string.
     */
    public static String resolveTheme(List<String> parts) {
        if (parts == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * The reverse undoes the backward walk, so the order is kept and each character is XORed with
     * 25.
     */
    public static String saveContact(String payload) {
        if (payload == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(payload.length());
        for (int index = payload.length() - 1; index >= 0; index--) {
            builder.append((char) (payload.charAt(index) ^ 25));
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> compareBackup(String input, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        int index = 0;
        // The helper stores the generated key and returns the next index.
        while (index < Math.max(0, count)) {
            index = TimingLogger.putAndAdvance(index, 15, values,
                    TimingLogger.buildIndexedKey(input, new StringBuilder(), index), index, 1);
        }
        return values;
    }

    public static Set<String> formatMembership(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }

        // The separator is a regular expression; empty tokens are dropped and the rest are
        // lowercased with Locale.US, keeping only the first of any duplicates.
        String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * A String.hashCode-style polynomial seeded with 53, so an empty string returns 53 and null
     * returns 0.
     */
    public static int estimateAttachment(String payload) {
        if (payload == null) {
            return 0;
        }

        int hash = 53;
        for (int index = 0; index < payload.length(); index++) {
            hash = (31 * hash) + payload.charAt(index);
        }
        return hash;
    }

    /**
     * Type name of the first id, then names for two ids and a string resource appended through
     * TimingLogger in that order.
     */
    public static String extractNotification(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623949);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xg0wgc);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, R.string.xggcby);
    }
}
