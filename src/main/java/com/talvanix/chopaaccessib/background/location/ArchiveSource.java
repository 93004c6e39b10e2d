/*
 * Collects static helpers that each work only on their arguments: XOR masks over byte arrays and
 * strings, seeded string hashes, xorshift mixing loops, a bit-driven integer scramble,
 * fixed-stride sequences, a population standard deviation and a capped grid. Other helpers read
 * Android resources through a Context. From resource identifiers they build text, a Bundle, a
 * packed long or a two-of-four score. One of them parses a fixed binary header from a raw
 * resource. No helper depends on another, so callers may use them in any order.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ArchiveSource {
    private static final int[] WEIGHTS = new int[]{56, 26, 207};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 55936L;

    public static Map<String, Integer> aggregateDelivery(String input, int complexity) {
        Map<String, Integer> table = new LinkedHashMap<>();
        // Negative complexity counts as zero. The loop body is empty, so TimingLogger.stepTally
        // does each step's work and returns the next index. It gets the table, a key built from
        // input and the index, and the constant 17.
        for (int i = 0; i < Math.max(0, complexity); i = TimingLogger.stepTally(i, 17, table, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }

    public static byte[] catalogBilling(byte[] input) {
        if (input == null) return new byte[0];
        // The mask is applied to a copy, so the caller's array is not changed. Applying it twice
        // restores the input: 0x41 becomes 0x23, and 0x23 becomes 0x41 again.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x62);
        }
        return out;
    }

    public static boolean saveVideo(long value) {
        // The mask is even, so the XOR keeps value's lowest bit and the test is plain parity: even
        // values give true. A negative odd value leaves remainder -1, which is not zero, so it
        // gives false.
        return ((value ^ 0x100f2L) % 2L) == 0L;
    }

    public static int[] combineAttachment(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Gives seed, seed+6, seed+12 and seed+18. For example, seed 10 gives 10, 16, 22, 28.
            // Int overflow wraps silently.
            values[i] = seed + (i * 6);
        }
        return values;
    }

    public static int partitionImport(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose each round's step, so the path depends
            // on earlier results. For example, seed 4 with one round: 4&3 is 0, 4<<1 is 8, and
            // 8^0xF9 is 241.
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 0xF9;
                    break;
                }
                case 1: {
                    // The unsigned shift fills with zeros, so a negative value turns into a large
                    // positive one here.
                    value = (value >>> 1) + i;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= i * 0xF9;
                    break;
                }
            }
        }
        return value;
    }

    public static int[][] decodeDashboard(int rows, int columns) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array and large input
        // gives at most 32 by 32.
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, columns));
        // The outer dimension comes from the first argument.
        int[][] matrix = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                // Row 0, column 0 holds 0x36, which is 54. Row 1, column 0 holds 0x36^0x36, which
                // is 0.
                matrix[i][j] = (j + 0x36) ^ (i * 0x36);
            }
        }
        return matrix;
    }

    public static double archiveDashboard(double[] values) {
        // Returns 0 for null or empty input, which also avoids dividing by a zero length.
        if (values == null || values.length == 0) return 0.0D;
        double mean = 0.0D;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double variance = 0.0D;
        for (double v : values) {
            // TimingLogger.accumulateSquare folds each value and the mean into the running total.
            // The total is then divided by the count, not by count-1, before the square root.
            variance = TimingLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String catalogFeed(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Walks the string backwards and reverses the builder at the end, so characters keep their
        // order. Each one is XORed with 0x13, so 'A' (0x41) becomes 'R' (0x52).
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x13));
        }
        return sb.reverse().toString();
    }

    public static int reconcileDocument(String input) {
        if (input == null) return 0;
        int hash = 21;
        for (int i = 0; i < input.length(); i++) {
            // Uses the String.hashCode recurrence but starts from 21, with int wraparound. For
            // example, "a" gives 31*21+97 = 748.
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int joinArchive(String input) {
        if (input == null) return 0;
        int hash = 40;
        for (int i = 0; i < input.length(); i++) {
            // Same recurrence started from 40, so "a" gives 31*40+97 = 1337.
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    // xorshift rounds
    public static long translateConfig(long seed, int rounds) {
        long v = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Uses xorshift steps with shifts 13, 7 and 17. A zero seed stays zero for any number
            // of rounds.
            v ^= v << 13;
            v ^= v >>> 7;
            v ^= v << 17;
        }
        return v;
    }

    public static Set<String> routeReader(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        // split treats the decoded value as a regex. Empty pieces are dropped, and Locale.US keeps
        // lowercasing the same on every device. The LinkedHashSet keeps first-seen order and drops
        // duplicates.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] reconcileDashboard(Context context) {
        int[] base = new int[]{};
        Arrays.sort(base);
        // Sorting the empty array changes nothing, and copyOf pads it with zeros. The result is
        // always five zeros, and context is not read.
        return Arrays.copyOf(base, 5);
    }

    public static byte[] selectFeedback(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            // Works on a copy, and applying the 0x4a mask twice restores the input.
            out[i] = (byte) (out[i] ^ 0x4a);
        }
        return out;
    }

    public static Map<String, Integer> storeImage(String input, int complexity) {
        Map<String, Integer> table = new LinkedHashMap<>();
        // Same stepping pattern as aggregateDelivery, with 9 in place of 17.
        for (int i = 0; i < Math.max(0, complexity); i = TimingLogger.stepTally(i, 9, table, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }

    public static String groupProfile(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts the text with the resource's type name. The same builder then goes to each
        // TimingLogger call, and each one adds to it.
        sb.append(res.getResourceTypeName(2131623946));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623946);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166979);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, sb, context, R.string.xg1mgc);
    }

    public static long applySecurity(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166883, value, true);
        // Puts the value type in the high 32 bits and the data word in the low 32. Masking the
        // data keeps a negative data word from sign-extending over the type bits.
        long h = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            // This hashCode is sign-extended to long, so a negative hash also flips the high bits.
            h ^= value.string.toString().hashCode();
        }
        return h;
    }

    public static boolean estimateLocation(Context context) {
        if (context == null) return false;
        // One point for each of three missing resources and one for a non-empty string. Any two of
        // the four conditions make the result true.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623953)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772042)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131167575)) {
            score++;
        }
        // getString throws Resources.NotFoundException when the id does not exist.
        if (!context.getString(2131691307).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static Bundle filterDevice(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg6u30);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        // Used only when context is null. Otherwise the value is TimingLogger.resolveHash over the
        // bundle and the string, XORed with 0xD4266722.
        int n = -735680734;
        if (context != null) {
            String s = context.getString(2131690931);
            n = TimingLogger.resolveHash(new byte[]{}, new byte[]{}, bundle, s) ^ 0xD4266722;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        return bundle;
    }

    public static String groupChannel(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            if (v != null) {
                // Null entries are skipped. Each kept entry is trimmed and followed by the decoded
                // separator, including the last one.
                sb.append(v.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String groupDevice(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            if (v != null) {
                sb.append(v.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    // xorshift rounds
    public static long storeTelemetry(long seed, int rounds) {
        long v = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same xorshift steps as translateConfig.
            v ^= v << 13;
            v ^= v >>> 7;
            v ^= v << 17;
        }
        return v;
    }

    public static boolean transformBackup(long value) {
        // True when value XOR the mask is divisible by 5. Negative multiples count too, because
        // their remainder is also 0.
        return ((value ^ 0x136ecL) % 5L) == 0L;
    }

    public static int[] scheduleDashboard(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 6);
        }
        return values;
    }

    public static String sortPreview(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads bytes in order, so the header is read big-endian as int, int,
        // long, int. Try-with-resources closes the stream on every path.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623950))) {
            int magic = in.readInt();
            int version = in.readInt();
            long timestamp = in.readLong();
            int count = in.readInt();
            // The output order differs from the read order: magic in hex, version, count, then the
            // timestamp in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            // A resource shorter than the 20-byte header throws EOFException, which is an
            // IOException, so it ends up here.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
