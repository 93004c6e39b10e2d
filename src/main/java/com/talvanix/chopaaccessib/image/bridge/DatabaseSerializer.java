/*
 * Collects static helpers that turn strings, byte arrays, numbers, sample arrays and Android
 * resources into hashes, token sets, masked copies, grids and Bundles. Each static method works
 * only from its arguments, a Context's resources and the TimingLogger and StringDecoder helpers.
 * None of them calls another method of this class, so they can be used in any order. The single
 * instance method, describe, returns a string produced by StringDecoder.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class DatabaseSerializer {
    private static final int[] STATE_TABLE = {35, 18, 191};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public DatabaseSerializer() {
        this.revision = 76079;
    }

    /**
     * Builds an insertion-ordered map: TimingLogger supplies a key for each index, and
     * accumulateEntry updates the map and returns the next index. Zero or negative iterations give
     * an empty map, and the loop ends only once the returned index reaches iterations.
     */
    public static Map<String, Integer> applyReceipt(String input, int iterations) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, iterations)) {
            String key = TimingLogger.appendToken(input, new StringBuilder(), i);
            int offset = i;
            i = TimingLogger.accumulateEntry(offset, 13, state, key, offset, 1);
        }
        return state;
    }

    /**
     * Polynomial hash with base 31, seeded at 47, that wraps on int overflow. For "ab" it computes
     * 47*31+97 = 1554, then 1554*31+98 = 48272. An empty string gives 47 and null gives 0.
     */
    public static int assembleCertificate(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 47;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * Runs the 13/7/17 xorshift step cycles times. Seed 1 after one cycle goes 8193, then 8257,
     * then 1082269761. A zero seed stays zero, and non-positive cycles return the seed.
     */
    public static long collectNetwork(long seed, int cycles) {
        long state = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Four values spaced 12 apart starting at offset, e.g. offset 5 gives {5, 17, 29, 41}; large
     * offsets wrap on int overflow.
     */
    public static int[] compressCoupon(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = offset + i * 12;
        }
        return values;
    }

    /**
     * Works in two passes. The first finds the mean, the second folds each sample through
     * TimingLogger.squaredDeviation. The total is divided by the sample count, not count minus
     * one, before the square root. Null or empty input gives 0.0.
     */
    public static double connectReader(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = TimingLogger.squaredDeviation(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * The separator passed to split is treated as a regular expression, and empty pieces are
     * dropped. Lowercasing with Locale.US keeps the result the same under every device locale, so
     * "A" and "a" collapse into one entry, kept in first-seen order.
     */
    public static Set<String> convertImage(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Same layout as compressCoupon but with a step of 10: offset 5 gives {5, 15, 25, 35}.
     */
    public static int[] copyUser(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = offset + i * 10;
        }
        return values;
    }

    /**
     * XORs a copy with 0x3E, so the caller's array is left as it was; 0x41 becomes 0x7F, and
     * running the method twice restores the input.
     */
    public static byte[] createArchive(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x3E);
        }
        return copy;
    }

    /**
     * Starts the label with the type name of R.raw.oq, then lets TimingLogger append to it and
     * produce the final string. A null context returns an empty string before any resource lookup.
     */
    public static String decompressReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder label = new StringBuilder();
        label.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceId(new byte[]{}, new byte[]{}, label, resources, R.raw.oq);
        TimingLogger.appendResourceId(new byte[]{}, new byte[]{}, label, resources, 2131167772);
        return TimingLogger.finishResourceName(new byte[]{}, new byte[]{}, label, context, 2131690463);
    }

    /**
     * Folds the raw resource's bytes into a hash, then scrambles it with three rotate-and-XOR
     * rounds. A null context skips both and returns 143 unchanged.
     */
    public static int deliverInventory(Context context) {
        int token = 143;
        if (context == null) {
            return token;
        }
        Resources resources = context.getResources();
        try {
            try (InputStream input = resources.openRawResource(2131623952)) {
                byte[] buffer = new byte[256];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    for (int i = 0; i < length; i++) {
                        // Multiplication binds tighter than XOR, so this is (token*33) ^ byte.
                        // Masking with 0xFF keeps bytes above 0x7F positive; a lone byte 0x01
                        // turns 143 into 4719 ^ 1 = 4718.
                        token = token * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps whatever was folded before it, marks the result with this XOR,
            // and still goes through the rounds below.
            token ^= 0x7f0e0010;
        }
        token = Integer.rotateLeft(token, 3) ^ 0x7f010047;
        token = Integer.rotateLeft(token, 5) ^ 0x7f0704f0;
        token = Integer.rotateLeft(token, 7) ^ 0x7f0f0746;
        return token;
    }

    /**
     * Same as createArchive but with the mask 0x5C; XORing twice gives the input back.
     */
    public static byte[] deliverMigration(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x5C);
        }
        return copy;
    }

    /**
     * Walks the input backwards and then reverses the builder, so the output keeps the original
     * order with each char XORed by 0x14, e.g. 'a' becomes 'u'. Null gives an empty string.
     */
    public static String extractChannel(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            output.append((char) (input.charAt(i) ^ 0x14));
        }
        return output.reverse().toString();
    }

    /**
     * Trims each non-null token and appends the decoded separator after every one, including the
     * last. Null elements are skipped, and a null or empty list yields an empty string.
     */
    public static String groupShipment(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token == null) {
                continue;
            }
            builder.append(token.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Splits, drops empty pieces and lowercases under Locale.US, keeping the first occurrence of
     * each token in order.
     */
    public static Set<String> joinReward(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * XORs each char with 12 in original order, since the two reversals cancel out: 'a' becomes
     * 'm'.
     */
    public static String parseTracking(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            output.append((char) (input.charAt(i) ^ 12));
        }
        return output.reverse().toString();
    }

    /**
     * Joins trimmed non-null tokens, each followed by the decoded separator, so any non-empty
     * output ends in the separator.
     */
    public static String rebuildVoucher(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token == null) {
                continue;
            }
            builder.append(token.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Looks up the package, type and entry names of one resource id and hands them to TimingLogger
     * in that order to build the name. A null context gives an empty string.
     */
    public static String refreshComment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428446);
        String typeName = resources.getResourceTypeName(2131428446);
        String entryName = resources.getResourceEntryName(2131428446);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Same xorshift as collectNetwork, so equal seed and cycles give equal results, and a zero
     * seed stays zero.
     */
    public static long registerHistory(long seed, int cycles) {
        long state = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Stores four integer resource ids and then a label under keys decoded by StringDecoder.
     * Bundle.putInt replaces an earlier value under an equal key, so the entries stay separate
     * only if the decoded keys differ.
     */
    public static Bundle resolveDelivery(Context context) {
        Bundle payload = new Bundle();
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166617);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690804);
        int label = -735953714;
        // Without a context the label keeps its default and no string is read. With one,
        // putStringSlot's result is XORed with a fixed mask.
        if (context != null) {
            String text = context.getString(2131690804);
            label = TimingLogger.putStringSlot(new byte[]{}, new byte[]{}, payload, text) ^ 0xd4223cce;
        }
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        return payload;
    }

    /**
     * A Java remainder mod 8 is 0, whatever the sign, exactly when the low three bits are zero. So
     * this is true only when value ends in binary 101, the low bits of 19925; value 5 gives 19920
     * and returns true.
     */
    public static boolean selectAccount(long value) {
        return ((value ^ 19925) % 8) == 0;
    }

    /**
     * Same loop as applyReceipt, passing 11 in place of 13 to accumulateEntry.
     */
    public static Map<String, Integer> selectPreview(String input, int iterations) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, iterations)) {
            String key = TimingLogger.appendToken(input, new StringBuilder(), i);
            int offset = i;
            i = TimingLogger.accumulateEntry(offset, 11, state, key, offset, 1);
        }
        return state;
    }

    /**
     * A null context gives a fixed seed and skips the middle step. Otherwise the string's length
     * plus a constant is XORed with its hashCode, then rotated left by 5 and XORed with the
     * resource entry name's length. Every path ends with a left rotation by 3.
     */
    public static int serializeTelemetry(Context context) {
        int code;
        if (context == null) {
            code = -508173886;
        } else {
            String text = context.getString(R.string.xggcby);
            code = text.length() + 1426478718;
            code ^= text.hashCode();
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167107);
            code = Integer.rotateLeft(code, 5) ^ name.length();
        }
        return Integer.rotateLeft(code, 3);
    }

    /**
     * Combines duration times 31 with the start offset, mixes in the interpolator hash when there
     * is one, and folds the high 32 bits into the low ones. A 300 ms animation with no offset and
     * no interpolator gives 9300; a null context gives 0.
     */
    public static int sortSecurity(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        long value = 31L * animation.getDuration();
        value += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Each step picks its action from the low two bits of the current state. Seed 0 with two
     * cycles becomes 198 in case 0; 198 has low bits 2, so it then rotates to 1584. Non-positive
     * cycles return the seed.
     */
    public static int transformSession(int seed, int cycles) {
        int state = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The branch is picked by the low bits of the running state
            int stage = state & 3;
            switch (stage) {
                case 0:
                    state <<= 1;
                    state ^= 198;
                    break;
                case 1:
                    state = i + (state >>> 1);
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 198;
                    break;
            }
        }
        return state;
    }

    /**
     * The remainder is signed, but it is 0 only for multiples of 7 on either side of zero. Value
     * 0xfd9f makes the XOR 0 and returns true.
     */
    public static boolean translateFulfillment(long value) {
        return ((value ^ 0xfd9fL) % 7) == 0;
    }

    /**
     * Each dimension is clamped to 0..32 before allocation, so negative sizes give an empty grid
     * and large ones stop at 32x32. Rows are indexed by y: cell (0,0) is 93, while row 1, column 0
     * is 93 ^ 93 = 0.
     */
    public static int[][] updateVideo(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 93) ^ (y * 93);
            }
        }
        return grid;
    }

    /**
     * Decodes a fresh string through StringDecoder on each call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
