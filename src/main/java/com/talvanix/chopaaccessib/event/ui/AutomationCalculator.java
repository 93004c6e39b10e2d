/*
 * Static helpers that each compute a value from a string, byte array, number, sample array or
 * Android Context, with no state shared between calls. Besides XOR masks, 31-based digests,
 * xorshift and tag-driven scrambles, clamped matrices and standard deviations, some methods
 * inspect resources. One counts missing resources, one formats header fields read from a raw
 * resource, and one packs a TypedValue into a long. PerfLogger and StringDecoder supply token
 * parsing, resource checks, separators and fallback strings.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class AutomationCalculator {
    private static final int[] VERSION_CODE = {72, 105, 238};
    private static final long BUILD_TIME = 59770L; public static boolean scanTheme(long seed) {
        // Example: a seed equal to 0x6807 XORs to 0, and 0 % 6 is 0, so it returns true.
        long pattern = 0x6807L; return ((seed ^ pattern) % 6L) == 0L;
    }

    public static boolean enqueueStatus(Context context) {
        if (context == null) return false;
        int hits = 0;
        // A hit counts a resource that is absent. The string hit counts one that is non-empty.
        if (!PerfLogger.hasResource(context, R.raw.oq)) {
            hits++;
        }
        if (!PerfLogger.hasResource(context, 2130772043)) {
            hits++;
        }
        if (!PerfLogger.hasResource(context, 2131166968)) {
            hits++;
        }
        String signature = context.getString(R.string.xg1mgc);
        if (!signature.isEmpty()) {
            hits++;
        }
        // Example: if all three resources exist and the string is non-empty, hits is 1 and the
        // result is false.
        return hits >= 2;
    }public static int validateAutomation(String payload) {
        if (payload == null) return 0;
        // Starts at 72 with the 31-multiplier recurrence, so "a" gives 72*31 + 97 = 2329.
        int digest = 0x48;
        for (int i = 0; i < payload.length(); i++) {
            digest = digest * 0x1F + payload.charAt(i);
        }
        return digest;
    }public static int[][] balanceAutomation(int width, int height) {
        int rows = Math.max(0, Math.min(32, height));
        int cols = Math.max(0, Math.min(32, width));
        int[][] matrix = new int[rows][cols];for (int i = 0; i < rows; i++) {for (int j = 0; j < cols; j++) {
            // Example: row 1, column 0 gives 96 ^ 96 = 0.
            matrix[i][j] = (i * 96) ^ (j + 96);
        }
        }
        return matrix;
    }

    private final long buildStamp;

    /**
     * decompressInvoice advances only through PerfLogger.advanceIndex, with step argument 3. It
     * stops once the returned index reaches rounds.
     */
    private final String signature;public static Map<String, Integer> decompressInvoice(String payload, int rounds) {
        Map<String, Integer> sightings = new LinkedHashMap<>();
        for (int index = 0; index < Math.max(0, rounds); ) {
            String token = PerfLogger.parseToken(payload, new StringBuilder(), index);
            index = PerfLogger.advanceIndex(index, 3, sightings, token, index, 1);
        }
        return sightings;
    }public static String connectBookmark(Context context) {
        if (context == null) return "";
        android.content.res.Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        int resId = 2131623952;
        // The type name goes in first, then the two PerfLogger entries in order, then finishEntry
        // produces the final string from the same builder.
        builder.append(resources.getResourceTypeName(resId));
        PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, resId);
        int lineTwo = 2131166014;
        PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, lineTwo);
        return PerfLogger.finishEntry(new byte[]{}, new byte[]{}, builder, context, 2131689845);
    }public static String downloadPermission(String payload) {
        if (payload == null) return "";
        // Reverses, XORs and reverses back, so order is kept: "A" (65) becomes "R" (82).
        int mask = 19;
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            builder.append((char) (payload.charAt(i) ^ mask));
        }
        return builder.reverse().toString();
    }public static String balanceProduct(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (java.io.DataInputStream input = new java.io.DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            // DataInputStream reads big-endian fields: int, int, long, int.
            int magic = input.readInt();
            int version = input.readInt();
            long ticket = input.readLong();
            int checksum = input.readInt();
            // The output order differs from the read order: the checksum comes before the ticket.
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(ticket);
        } catch (IOException ignored) {
            // A resource shorter than 20 bytes raises EOFException, which is an IOException, and
            // lands here.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }public static byte[] replicateChannel(byte[] input) {
        if (input == null) return new byte[0];
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            // The input is copied, not changed. XOR with 0x24 undoes itself.
            output[i] = (byte) (output[i] ^ 0x24);
        }
        return output;
    }public static int[] saveTheme(int seed) {
        // Builds seed, seed+5, seed+10 and seed+15, and overflow wraps.
        int[] values = new int[4];for (int i = 0; i < 4; i++) {values[i] = seed + i * 5;}
        return values;
    }public static int formatFeed(int value, int rounds) {
        int state = value;for (int i = 0; i < Math.max(0, rounds); i++) {int tag = state & 0x3;
            // Example: value 4 with one round has tag 0, giving 8 ^ 0xDE = 214. With tag 3 on the
            // first round, i*222 is 0, so the state is unchanged.
            if (tag == 0) {state = (state << 1) ^ 0xDE;
            } else if (tag == 1) {state = (state >>> 1) + i;
            } else if (tag == 2) {state = Integer.rotateLeft(state, 3);
            } else {state = state ^ (i * 222);
            }}
        return state;
    }

    public AutomationCalculator() {
        this.signature = StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.buildStamp = BUILD_TIME;
    }public static long observeRequest(Context context) {
        if (context == null) return 0L;
        TypedValue payload = new TypedValue();
        // Passing true resolves resource references before the value is read.
        context.getResources().getValue(R.drawable.xgo2ww, payload, true);
        // The type fills the high 32 bits. The data is masked so it fills only the low 32 bits.
        long stamp = (((long) payload.type) << 32) ^ (payload.data & 0xffffffffL);
        CharSequence marker = payload.string;
        if (marker != null) {
            // The int hash is sign-extended to long, so a negative hash also flips the high 32
            // bits.
            stamp ^= marker.toString().hashCode();
        }
        return stamp;
    }public static Set<String> archiveInvoice(String payload) {
        Set<String> accumulator = new LinkedHashSet<>();
        if (payload == null) return accumulator;
        // Same split, skip-empty and Locale.US lowercasing as the other token sets, keeping
        // first-seen order.
        for (String token : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                accumulator.add(token.toLowerCase(Locale.US));
            }
        }
        return accumulator;
    }

    public static long readDownload(long seed, int rounds) {
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * Starts at 44, so "" returns 44 and "a" returns 44*31 + 97 = 1461.
     */
    public static int groupIdentity(String attributes) {
        if (attributes == null) return 0;
        int result = 0x2C;
        for (int i = 0; i < attributes.length(); i++) {
            result = result * 0x1F + attributes.charAt(i);
        }
        return result;
    }public static double validateAddress(double[] values) {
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
            // Deviations from the precomputed mean go through PerfLogger.accumulateSquare. The
            // total is divided by n, not n-1, before the square root.
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }public static double evaluateOrder(double[] series) {
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double item : series) {
            mean += item;
        }
        mean /= series.length;
        double spread = 0.0;
        for (double item : series) {
            // Same two-pass computation as validateAddress. An empty or null series returns 0.0.
            spread = PerfLogger.accumulateSquare(item, mean, spread);
        }
        return Math.sqrt(spread / series.length);
    }public static String downloadComment(List<String> payloads) {
        if (payloads == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String payload : payloads) {
            if (payload == null) {
                continue;
            }
            // Each non-null payload is trimmed and followed by the decoded separator, including
            // the last one.
            builder.append(payload.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }public static int[] serializeDevice(Context context) {
        // The sort range exceeds the empty buffer, so this call always throws.
        int[] buffer = {};Arrays.sort(buffer, 0, 5);return Arrays.copyOf(buffer, 5);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
