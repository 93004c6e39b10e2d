/*
 * Static helpers of the same kinds as BackupActivity: XOR transforms, hash and state mixers,
 * fixed-stride arrays, a grid builder and set splitting. Some also read raw or typed resources,
 * for example a binary header decoded into text, a count of resource checks, and a value packed
 * from a TypedValue. The only instance members are two final fields and describe(), and none of
 * the static methods use those fields.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;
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

public final class BillingBridge {

    private static final int[] DEFAULT_VALUES = new int[]{0x5c, 0x3b, 0xd1};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 94117L;

    public static Map<String, Integer> aggregateDevice(String text, int iterations) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        int budget = Math.max(0, iterations);
        int index = 0;
        while (index < budget) {
            // the helper records the entry and returns the next index
            index = TimingLogger.tally(index, 0xd, counts,
                    TimingLogger.buildEntry(text, new StringBuilder(), index), index, 1);
        }
        return counts;
    }

    public static String catalogProfile(Context context) {
        if (context == null) return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        // DataInputStream reads big-endian values. A resource shorter than 20 bytes throws
        // EOFException, which the catch below turns into the fallback string.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623953))) {
            int version = stream.readInt();
            int code = stream.readInt();
            long plus = stream.readLong();
            int minus = stream.readInt();
            // The long is read third but placed last in the output, after the final int.
            return Integer.toHexString(version)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(plus);
        } catch (IOException ignored) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int[][] compressProfile(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // Parsed as (i * 68) ^ (j + 68).
                grid[i][j] = i * 68 ^ j + 68;
            }
        }
        return grid;
    }

    public static int[] connectTask(Context context) {
        int[] data = {};
        Arrays.sort(data, 0, 5);
        return Arrays.copyOf(data, 5);
    }

    public static int[] copyInvoice(int seed) {
        int[] data = new int[4];
        for (int index = 0; index < data.length; index++) {
            // Four values spaced by 3, so seed 10 gives 10, 13, 16, 19.
            data[index] = seed + index * 3;
        }
        return data;
    }

    public static int copyProfile(int seed, int steps) {
        int state = seed;
        int count = Math.max(0, steps);
        for (int index = 0; index < count; index++) {
            // Same branch mixer as BackupActivity.serializeCoupon, but with 0x40 and 64 as its
            // constants.
            int branch = state & 3;
            switch (branch) {
                case 0 -> state = (state << 1) ^ 0x40;
                case 1 -> state = (state >>> 1) + index;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= index * 64;
            }
        }
        return state;
    }

    public static int createAccount(String value) {
        if (value == null) return 0;
        // Polynomial string hash seeded with 0x2f. An empty string returns 47 and null returns 0.
        int hash = 0x2f;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static long estimateMigration(long seed, int steps) {
        long state = seed;
        int count = Math.max(0, steps);
        for (int index = 0; index < count; index++) {
            // xorshift step
            long mixed = state ^ state << 13;
            mixed = mixed ^ mixed >>> 7;
            state = mixed ^ mixed << 17;
        }
        return state;
    }

    public static boolean measureContact(long input) {
        // Matches when the XOR result divides evenly by 3. For example, input 0xae7b gives 0 and
        // returns true.
        return (input ^ 0xae7bL) % 3L == 0L;
    }

    public static String readInbox(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static byte[] refreshFeed(byte[] payload) {
        if (payload == null) return new byte[0];
        // Works on a copy; XORing with 0x71 twice gives back the original bytes.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x71;
        }
        return result;
    }

    public static String refreshResponse(String value) {
        if (value == null) return "";
        StringBuilder builder = new StringBuilder(value.length());
        // The reversed loop and the final reverse cancel, so this only XORs each character with
        // 0x07.
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x07));
        }
        return builder.reverse().toString();
    }

    public static boolean restoreCredential(Context context) {
        if (context == null) return false;
        int hits = 0;
        // Each of the four checks adds one hit: three resources that lacks reports as present,
        // plus a non-empty string resource. Two or more hits return true.
        hits += !TimingLogger.lacks(context, 2131623950) ? 1 : 0;
        hits += !TimingLogger.lacks(context, R.anim.xgj2) ? 1 : 0;
        hits += !TimingLogger.lacks(context, 2131167011) ? 1 : 0;
        hits += !context.getString(2131689708).isEmpty() ? 1 : 0;
        return hits >= 2;
    }

    public static double scanStorage(double[] input) {
        if (input == null || input.length == 0) return 0D;
        double sum = 0D;
        for (double value : input) {
            sum += value;
        }
        double mean = sum / input.length;
        double acc = 0D;
        for (double value : input) {
            // Same computation as BackupActivity.transformClipboard: the accumulated deviation
            // divided by n, then square-rooted.
            acc = TimingLogger.deviate(value, mean, acc);
        }
        return Math.sqrt(acc / input.length);
    }

    public static long storeShare(Context context) {
        if (context == null) return 0L;
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131167579, typedValue, true);
        // The type goes in the high 32 bits and the data in the low 32. The mask stops a negative
        // data value from sign-extending over the type.
        long value = ((long) typedValue.type << 32) ^ (typedValue.data & 0xffffffffL);
        if (typedValue.string != null) {
            // The int hash is sign-extended to long here, so a negative hash also flips all of the
            // high 32 bits.
            value ^= typedValue.string.toString().hashCode();
        }
        return value;
    }

    public static Set<String> weaveFile(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) return values;
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // Drops empty pieces and lowercases with Locale.US. Duplicate pieces collapse, and the
            // first-seen order is kept.
            if (!part.isEmpty()) values.add(part.toLowerCase(Locale.US));
        }
        return values;
    }

    public String describe() {
        return (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
