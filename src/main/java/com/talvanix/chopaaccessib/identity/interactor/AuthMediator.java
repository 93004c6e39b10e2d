/*
 * Static helpers that turn Android resources, strings, byte arrays and numbers into derived
 * values, each working on its own with no shared state and no required call order. Methods that
 * take a Context return an empty string, a fixed number or a partly filled result when it is null,
 * and otherwise look up resources by numeric id. Several hand string building, key generation or
 * accumulation to TimingLogger and StringDecoder, so their results depend on those helpers. The
 * rest are plain loops over their arguments, with negative counts treated as zero and sizes
 * clamped.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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

public final class AuthMediator {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 71649L;
    private static final int[] DEFAULT_VALUES = {56, 13, 84};

    /**
     * Reads the package, type and entry names of one resource id and joins them in that order
     * through TimingLogger builder calls; an id that is not found makes the Resources lookup throw
     * NotFoundException.
     */
    public static String enqueueReceipt(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428589);
        String typeName = resources.getResourceTypeName(2131428589);
        String entryName = resources.getResourceEntryName(2131428589);

        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Trims each non-null element and appends the decoded separator after every one, the last
     * included, so any non-empty result ends with that separator; null elements are skipped and a
     * null or empty list gives an empty string.
     */
    public static String checkFeedback(List<String> parts) {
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

    // Population standard deviation of the values.
    public static double readSecurity(double[] values) {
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

        // Dividing by the count rather than count minus one gives the population figure.
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each round picks a step from the low two bits of the current value, so the path changes as
     * the value changes; for example seed 4 with one round takes case 0 and gives (8 ^ 13) = 5. A
     * negative or zero round count returns the seed unchanged, and int overflow simply wraps.
     */
    public static int evaluateAddress(int seed, int rounds) {
        int result = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 13;
                    break;
                case 1:
                    result = (result >>> 1) + index;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (13 * index);
                    break;
            }
        }
        return result;
    }

    /**
     * The backward walk is undone by the final reverse, so the output keeps the input order with
     * each character XORed with 19; applying the method twice restores the input.
     */
    public static String writeCache(String payload) {
        if (payload == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(payload.length());
        for (int index = payload.length() - 1; index >= 0; index--) {
            builder.append((char) (payload.charAt(index) ^ 19));
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Java's % keeps the sign of the dividend, but a zero remainder is still zero for negative
     * values, so any seed whose XOR with 48177 is a multiple of 4 returns true; seed 48177 itself
     * gives 0 and true.
     */
    public static boolean applyVoucher(long seed) {
        long adjusted = seed ^ 48177L;
        return (adjusted % 4L) == 0L;
    }

    public static Bundle routeReceipt(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167213);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691047);
        // This fallback is stored when the context is null; otherwise the value comes from the
        // helper's return XORed with a constant.
        int value = -734792075;
        if (context != null) {
            String text = context.getString(2131691047);
            value = 0xD433F675 ^ TimingLogger.mixIntoBundle(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Starts at 0x89, and for each byte of the raw resource multiplies by 33 and XORs in the byte,
     * masked with 0xFF so negative bytes count as 0 to 255. A null context returns 0x89 without
     * the final mixing below.
     */
    public static int indexInvoice(Context context) {
        int hash = 0x89;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        // The try-with-resources closes the stream on both paths; a missing id throws
        // NotFoundException, which this catch does not handle.
        try (InputStream payload = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = payload.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    hash = (hash * 33) ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // Bytes hashed before the failure stay in the value, and this constant only marks that
            // a read failed.
            hash ^= 0x7F0E000D;
        }
        // These three rotate-and-XOR rounds run after both a full read and a failed one.
        hash = Integer.rotateLeft(hash, 3) ^ 0x7F010049;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7F070783;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7F0F0458;
        return hash;
    }

    public static Map<String, Integer> indexPermission(String input, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        int index = 0;
        // The helper stores the generated key and returns the next index.
        while (index < Math.max(0, count)) {
            index = TimingLogger.putAndAdvance(index, 10, values,
                    TimingLogger.buildIndexedKey(input, new StringBuilder(), index), index, 1);
        }
        return values;
    }

    /**
     * Returns seed, seed+6, seed+12 and seed+18; for example seed 1 gives {1, 7, 13, 19}.
     */
    public static int[] saveLibrary(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 6);
        }
        return values;
    }

    /**
     * With a context, the string's hash is XORed with its length plus a constant, then rotated
     * left 5 and XORed with the entry name length; a null context skips both steps and only
     * rotates the fixed value. The final rotate by 3 applies in both cases.
     */
    public static int normalizeDocument(Context context) {
        int result;
        if (context != null) {
            String content = context.getString(2131691468);
            result = content.hashCode() ^ (content.length() + 1427667382);
        } else {
            result = -508135542;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167011);
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(result, 3);
    }

    // Applies the xorshift64 step the given number of times.
    public static long selectNotification(long seed, int rounds) {
        // A zero seed stays zero for any number of rounds, since every shift and XOR of zero is
        // zero.
        long state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Uses the same polynomial as String.hashCode but starts from 69 instead of 0, so "a" gives 31
     * * 69 + 97 = 2236; an empty string returns 69 and null returns 0.
     */
    public static int measureUser(String payload) {
        if (payload == null) {
            return 0;
        }

        int hash = 69;
        for (int index = 0; index < payload.length(); index++) {
            hash = (31 * hash) + payload.charAt(index);
        }
        return hash;
    }

    // Applies the xorshift64 step the given number of times.
    public static long selectLocation(long seed, int rounds) {
        // Same steps as selectNotification, so equal inputs give equal results.
        long state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Starts with the type name of the first id, then lets TimingLogger append names for two
     * resource ids and a string resource in that fixed order.
     */
    public static String convertTelemetry(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166587);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690463);
    }

    /**
     * Produces the same four values as saveLibrary for the same seed.
     */
    public static int[] storeReward(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 6);
        }
        return values;
    }

    public static Set<String> observeCredential(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }

        // The decoded separator is used as a regular expression by split. Empty tokens are
        // dropped, and lowercasing with Locale.US keeps results the same on any device locale.
        String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                // The set keeps the first position of each token, so tokens that differ only in
                // case end up as one entry.
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Map<String, Integer> sortOrder(String input, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        int index = 0;
        // The helper stores the generated key and returns the next index.
        while (index < Math.max(0, count)) {
            // Same loop as indexPermission but passes 18 to the helper in place of 10.
            index = TimingLogger.putAndAdvance(index, 18, values,
                    TimingLogger.buildIndexedKey(input, new StringBuilder(), index), index, 1);
        }
        return values;
    }

    public static int[] aggregateOrder(Context context) {
        int[] values = {
            2131623950,
            2130772042,
            R.drawable.xg_5sc,
            R.string.xg46no,
            R.layout.yzr2
        };
        // Sorting is by signed int value, and the returned copy is a new array.
        Arrays.sort(values, 0, values.length);
        return Arrays.copyOf(values, values.length);
    }

    /**
     * Works on a copy, so the caller's array is not changed; XOR with 27 is its own inverse, and
     * null gives an empty array.
     */
    public static byte[] checkShare(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 27);
        }
        return result;
    }

    public static boolean createResponse(long seed) {
        long adjusted = seed ^ 7037L;
        // True when the XORed seed is a multiple of 10, negative multiples included.
        return (adjusted % 10L) == 0L;
    }

    public static int[][] aggregateDatabase(int width, int height) {
        // Both sizes are clamped to 0 to 32, so a negative size gives an empty dimension and large
        // ones stop at 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] values = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                // For example row 1, column 0 gives (28 ^ 28) = 0, and row 0, column 0 gives 28.
                values[row][column] = (row * 28) ^ (column + 28);
            }
        }
        return values;
    }

    /**
     * Same copy-and-XOR pattern as checkShare with key 23, so calling it twice gives back the
     * source.
     */
    public static byte[] convertMessage(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 23);
        }
        return result;
    }
}
