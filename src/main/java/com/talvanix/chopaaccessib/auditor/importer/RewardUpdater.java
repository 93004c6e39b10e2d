/*
 * Static helpers that turn seeds, strings, lists, byte arrays and app resources (a typed value, a
 * raw data stream, strings and resource ids checked through a helper) into hashes, shifted seeds,
 * small arrays, maps and flags. The helpers share no mutable state and call none of each other.
 * Two instance fields are set when an object is built, and describe() is the only instance method.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.util.TypedValue;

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

public final class RewardUpdater {
    private static final int[] STATE_TABLE = new int[]{66, 72, 224};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 54666;

    public static long aggregatePlayer(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue resolved = new TypedValue();
        context.getResources().getValue(2131167173, resolved, true);
        // getValue with resolveRefs true follows references to the final value. The type goes in
        // the upper 32 bits and data, masked to unsigned, in the lower 32; type 16 with data 5
        // gives 0x0000001000000005, and a non-null string then has its hashCode XORed in after
        // sign extension.
        long hash = ((long) resolved.type << 32) ^ (((long) resolved.data) & 4294967295L);
        CharSequence sequence = resolved.string;
        return sequence != null ? hash ^ ((long) sequence.toString().hashCode()) : hash;
    }

    public static long appendReader(long inputSeed, int limit) {
        long seed = inputSeed;
        // The same 13/7/17 xorshift round is applied limit times; zero stays zero, and a limit of
        // zero or less returns the seed unchanged.
        for (int i = 0; i < Math.max(0, limit); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * Each of limit rounds picks a transform by the low two bits of the seed; seed 2 with limit 1
     * hits case 2, and rotating left by 3 gives 16.
     */
    public static int balancePayment(int inputSeed, int limit) {
        int seed = inputSeed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            switch (seed & 3) {
                case 0:
                    seed = (seed << 1) ^ 41;
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= i * 41;
                    break;
            }
        }
        return seed;
    }

    public static boolean checkFeedback(long inputSeed) {
        // The constant's low three bits are 111, so the remainder is 0 exactly when inputSeed's
        // low three bits are 111; 7 gives 7^9631 = 9624 = 8*1203 and returns true. Negative XOR
        // results give nonzero remainders down to -7, which fail the test.
        return ((inputSeed ^ 9631) % 8L) == 0L;
    }

    public static String copyInventory(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder reversed = new StringBuilder(raw.length());
        // The net effect keeps the original character order with each character XORed with 10, so
        // 'a' (0x61) becomes 'k' (0x6B).
        for (int i = raw.length() - 1; i >= 0; i--) {
            reversed.append((char) (raw.charAt(i) ^ '\n'));
        }
        return reversed.reverse().toString();
    }

    public static int dispatchInbox(String input) {
        if (input == null) {
            return 0;
        }
        // This is String.hashCode's polynomial but it starts from 56, so "a" gives 56*31+97 = 1833
        // and the empty string gives 56; a null input gives 0.
        int signature = 56;
        for (int i = 0; i < input.length(); i++) {
            signature = (signature * 31) + input.charAt(i);
        }
        return signature;
    }

    public static Set<String> groupOrder(String raw) {
        Set<String> labels = new LinkedHashSet<>();
        if (raw == null) {
            return labels;
        }
        // Same tokenizing as in the service: empty tokens are skipped, tokens are lowercased under
        // Locale.US, and duplicates collapse in first-seen order.
        for (String token : raw.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                labels.add(token.toLowerCase(Locale.US));
            }
        }
        return labels;
    }

    public static String loadMetadata(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623949))) {
            // The fields are read big-endian in a fixed order (int, int, long, int) that must
            // match the resource layout. A stream that ends early throws EOFException, which is an
            // IOException and falls to the catch; try-with-resources closes the stream either way.
            int magic = in.readInt();
            int version = in.readInt();
            long timestamp = in.readLong();
            int entries = in.readInt();
            // The output puts entries before the timestamp even though the timestamp was read
            // first.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[0], new byte[0]) + version + StringDecoder.decode(new byte[0], new byte[0]) + entries + StringDecoder.decode(new byte[0], new byte[0]) + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    public static Map<String, Integer> measureStatus(Context context) {
        // The LinkedHashMap keeps insertion order, and a repeated key replaces the earlier id
        // while keeping that key's original position.
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623948);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772043);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131167657);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131691347);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131429481);
        // The helper gets the stored id, the context, the whole map and a key only when the
        // context is non-null and the looked-up key is present; otherwise the map is returned as
        // built.
        if (context != null && values.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String key = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.applyEntry(values.get(StringDecoder.decode(new byte[0], new byte[0])), context, values, key);
        }
        return values;
    }

    public static Map<String, Integer> mergeSession(String input, int seed) {
        // A seed of zero or less yields an empty map because the loop body never runs.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, seed); i = TimingLogger.putAndAdvance(i, 4, out,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static String prepareConsent(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped, and each remaining element is trimmed and followed by the
        // decoded separator, including the last one.
        for (String value : input) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    public static boolean readReader(Context context) {
        boolean z = true;
        if (context == null) {
            return false;
        }
        int[] markers = new int[]{2131623950, 2130772040, 2131166980};
        int matches = 0;
        // Counts each marker resource for which checkResource returns false, adds one more if the
        // string resource is non-empty, and returns true when at least two of these four
        // conditions hold; a null context returns false.
        for (int resourceId : markers) {
            if (!TimingLogger.checkResource(context, resourceId)) {
                matches++;
            }
        }
        if (!context.getString(2131689691).isEmpty()) {
            matches++;
        }
        if (matches < 2) {
            z = false;
        }
        return z;
    }

    /**
     * Values are spaced 4 apart, so seed 1 gives {1, 5, 9, 13}.
     */
    public static int[] storeVoucher(int inputSeed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = inputSeed + (i * 4);
        }
        return values;
    }

    public static byte[] updateCredential(byte[] values) {
        if (values == null) {
            return new byte[0];
        }
        // The input is copied before each byte is XORed with 109, so 0 becomes 109 and applying
        // the method twice restores the input.
        byte[] out = Arrays.copyOf(values, values.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 109);
        }
        return out;
    }

    public static int[][] weaveUser(int width, int height) {
        // Both sizes are clamped to 0..32, and cell (r, c) is (r*40)^(c+40): (0, 0) is 40 and (1,
        // 0) is 0.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] values = new int[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                values[r][c] = (r * 40) ^ (c + 40);
            }
        }
        return values;
    }

    public String describe() {
        // The string is decoded again on every call rather than read from the marker field.
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
