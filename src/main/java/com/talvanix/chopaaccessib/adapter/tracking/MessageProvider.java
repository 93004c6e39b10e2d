/*
 * Static helpers that turn ints, longs, strings, byte arrays, double arrays and app resources into
 * derived values such as fingerprints, scrambled numbers, token sets, grids and bundles. The
 * methods are independent of one another: none reads state set by another, and no instance state
 * is used by any of them, so calls may come in any order. Resource-based methods read raw
 * resources, typed values or strings through the given Context, and most return a fixed fallback
 * when that Context is null. Several loops and accumulations hand their work to TimingLogger, and
 * separators, keys and fallback texts come from StringDecoder.decode.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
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

public final class MessageProvider {

    private static final int[] WEIGHTS = {57, 168, 101};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 91018L;

    /**
     * Builds four values spaced five apart, so seed 2 gives [2, 7, 12, 17]; sums wrap silently on
     * int overflow.
     */
    public static int[] allocateIdentity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    /**
     * Each step picks one of four transforms from the low two bits of the current value; for
     * example 0 with depth 1 takes case 0 and becomes 0x8C (140). A depth of zero or less returns
     * the value unchanged.
     */
    public static int bindSession(int value, int depth) {
        int current = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x8C;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 140;
                    break;
            }
        }
        return current;
    }

    public static int[] formatDocument(Context context) {
        int[] values = {};
        Arrays.sort(values);
        // Arrays.copyOf pads with zeros, so the result is always five zeros and the context is not
        // read.
        return Arrays.copyOf(values, 5);
    }

    public static String processConsent(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian, so the resource must hold at least 20 bytes (int, int,
        // long, int); a shorter stream throws EOFException, which is an IOException and lands in
        // the fallback branch below.
        try (DataInputStream dataInput = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int x = dataInput.readInt();
            int y = dataInput.readInt();
            long salt = dataInput.readLong();
            int checksum = dataInput.readInt();
            // The output order differs from the read order: x in hex, then y and checksum in
            // decimal, then salt in hex.
            return Integer.toHexString(x) + StringDecoder.decode(new byte[]{}, new byte[]{}) + y
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(salt);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int groupDevice(Context context) {
        if (context == null) {
            // With no context the raw seed is returned as is, without the three rotate-and-xor
            // steps applied below.
            return 461;
        }
        Resources resources = context.getResources();
        int fingerprint = 461;
        try (InputStream inputStream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than xor, so this is (fingerprint * 33) ^ byte;
                    // a single zero byte turns 461 into 15213. Masking with 0xFF keeps negative
                    // bytes in 0..255.
                    fingerprint = fingerprint * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // Only IOException is caught here; a missing resource ID throws
            // Resources.NotFoundException out of the method instead.
            fingerprint ^= 0x7F0E000D;
        }
        // These three steps run on both the read and the error path, so every non-null call is
        // mixed the same way.
        fingerprint = Integer.rotateLeft(fingerprint, 3) ^ 0x7F01004B;
        fingerprint = Integer.rotateLeft(fingerprint, 5) ^ 0x7F07057B;
        fingerprint = Integer.rotateLeft(fingerprint, 7) ^ 0x7F0F0623;
        return fingerprint;
    }

    public static String catalogReward(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // A separator is appended after every kept value, including the last one; null
                // elements are skipped and the rest are trimmed.
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> refreshOrder(String source, int rounds) {
        // LinkedHashMap keeps entries in the order the rounds add them; rounds of zero or less
        // leave the map empty.
        LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        // each round's entry is stored while the counter is advanced
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putRoundEntry(i, 5, buckets,
                TimingLogger.buildRoundKey(source, new StringBuilder(), i), i, 1)) {
        }
        return buckets;
    }

    public static Set<String> registerPreview(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        // String.split can yield a leading empty string, which the isEmpty check drops.
        for (String part : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps the result independent of the device locale;
                // the set then merges tokens that differ only in case, keeping first-seen order.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[][] validateResponse(int width, int height) {
        // Both sizes are clamped to 0..32, so negative input yields an empty grid and large input
        // is capped at 32 by 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                // At x = 1, y = 1 the cell is 49 ^ 48 = 1.
                grid[y][x] = (x + 48) ^ (y * 48);
            }
        }
        return grid;
    }

    public static double validateHistory(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double var = 0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        // The accumulated total is divided by the full count rather than count minus one before
        // taking the square root.
        double stdDev = Math.sqrt(var / (double) values.length);
        return stdDev;
    }

    public static double deliverProduct(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double var = 0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        // Same computation as validateHistory: mean first, then the TimingLogger accumulation,
        // then division by the count and a square root.
        double stdDev = Math.sqrt(var / (double) values.length);
        return stdDev;
    }

    public static int writePayment(String text) {
        if (text == null) {
            return 0;
        }
        int fingerprint = 41;
        for (int i = 0; i < text.length(); i++) {
            // Polynomial hash that wraps on int overflow; "a" (97) gives 31 * 41 + 97 = 1368, and
            // the empty string returns the seed 41.
            fingerprint = 31 * fingerprint + text.charAt(i);
        }
        return fingerprint;
    }

    public static byte[] scanShipment(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array unchanged; applying the method twice
        // restores the original bytes.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x63);
        }
        return copy;
    }

    public static boolean weaveTask(long value) {
        long scrambled = value ^ 0x174B7L;
        // 0x174B7 is 95415, so value 0 gives remainder 5 and false, while 95415 xors to 0 and
        // gives true; negative multiples of ten also give remainder 0.
        return scrambled % 10 == 0L;
    }

    public static Bundle bindShipment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgtuec);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        // Without a context this starting constant is stored unchanged as the final hash.
        int hash = -738359967;
        if (context != null) {
            String label = context.getString(2131691441);
            // The bundle passed here already holds the four entries put above.
            hash ^= TimingLogger.hashBundleLabel(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static String compareReader(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        int category = 2131623946;
        // The type name of the first ID starts the text; the TimingLogger calls that follow append
        // to the same builder, and the last one returns the finished string.
        builder.append(resources.getResourceTypeName(category));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, category);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166317);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690133);
    }

    public static long bindAsset(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue holds the final value rather than a
        // reference to another resource.
        context.getResources().getValue(2131166598, typedValue, true);
        // The value type fills the high 32 bits and the data, masked as unsigned, fills the low 32
        // bits.
        long base = ((long) typedValue.type) << 32;
        base ^= typedValue.data & 0xFFFFFFFFL;
        CharSequence string = typedValue.string;
        if (string != null) {
            // The int hash code is sign-extended when xored into the long, so a negative hash also
            // flips all of the high 32 bits.
            base ^= string.toString().hashCode();
        }
        return base;
    }

    public static long applyCertificate(long seed, int iterations) {
        long state = seed;
        // Xorshift step with shifts 13, 7 and 17 on 64 bits; a seed of 0 stays 0 for any number of
        // iterations.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Same four-way switch as bindSession but with 0x43; seed 0 becomes 67 after one iteration,
     * and the second iteration takes the default case, 67 ^ 67, and returns to 0.
     */
    public static int assembleClipboard(int seed, int iterations) {
        int current = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x43;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 0x43;
                    break;
            }
        }
        return current;
    }

    /**
     * Identical steps to applyCertificate, so equal inputs give equal results.
     */
    public static long restoreMessage(long value, int iterations) {
        long state = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int[][] measureImage(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                // Row 0, column 0 gives 0 ^ 80 = 80; sizes are clamped to 0..32 as in
                // validateResponse.
                grid[row][column] = (row * 80) ^ (column + 80);
            }
        }
        return grid;
    }

    public static Set<String> mergeIdentity(String payload) {
        Set<String> result = new LinkedHashSet<>();
        if (payload == null) {
            return result;
        }
        for (String token : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static String combineIdentity(String text) {
        if (text == null) {
            return "";
        }
        int key = 0x16;
        StringBuilder builder = new StringBuilder(text.length());
        // Chars are appended in reverse and the builder is reversed afterwards, so the result
        // keeps the input order with each char xored by 0x16; "A" (0x41) becomes "W" (0x57), and
        // applying it again restores the text.
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ key));
        }
        builder.reverse();
        return builder.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
