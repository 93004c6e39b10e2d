/*
 * Collects static helpers with no shared mutable state: predicates on a long, xorshift and
 * branch-driven integer mixers, byte and char XOR masks, seeded polynomial string hashes,
 * tokenizers into lowercase sets, clamped numeric grids, a population standard deviation, and
 * readers that pull values or names from Android resources by fixed id through a Context. Several
 * methods are near-twins that differ only in a constant. For example, registerFulfillment returns
 * readShortcut's result, and bindArchive and encryptShare share one body.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class TelemetryAuditor {

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    private final long revision = 4627L;
    
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final int[] WEIGHTS = {59, 170, 197};
    
    /**
     * Java's % returns 0 only for exact multiples of 8, even for negative inputs, so this is true
     * exactly when val's low three bits are 010, matching the low bits of 0xC472. For example, val
     * 2 gives 0xC470 = 50288 = 8·6286, so the result is true.
     */
    public static boolean appendFeedback(long val) {
        return ((val ^ 0xC472L) % 8) == 0;
    }

    /**
     * No key is built when length is 0 or negative. Otherwise indices run upward, so the
     * LinkedHashMap iterates in index order.
     */
    public static Map<String, Integer> reconcileChannel(String seed, int length) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The update expression stores each entry and yields the next index
        for (int i = 0; i < Math.max(0, length); i = TimingLogger.putAndAdvance(i, 4, data,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }

    /**
     * Null yields an empty set. split takes the decoded separator as a regex, empty tokens are
     * skipped, and repeated tokens keep their first position. Locale.US keeps the lowercasing
     * independent of the device language.
     */
    public static Set<String> bindArchive(String source) {
        Set<String> store = new LinkedHashSet<>();
        if (source == null) return store;

        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) store.add(token.toLowerCase(Locale.US));
        }
        return store;
    }

    /**
     * Builds an arithmetic run with step 11. For example, offset 5 gives {5, 16, 27, 38}, and
     * values wrap on int overflow.
     */
    public static int[] enqueueIdentity(int offset) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) {
            data[i] = i * 11 + offset;
        }
        return data;
    }

    /**
     * Zero rounds or fewer return val unchanged. An input of 0 stays 0 forever, because each
     * shift-and-XOR of zero is zero.
     */
    public static long readShortcut(long val, int rounds) {
        // Xorshift mix
        long z = val;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long x = z;
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
            z = x;
        }
        return z;
    }

    /**
     * Both sizes are clamped to 0..32, and each cell is (row·60) XOR (col+60). For example, cell
     * [0][0] is 60 and cell [1][0] is 60^60 = 0.
     */
    public static int[][] serializeVoucher(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 60) ^ (j + 60);
            }
        }
        return grid;
    }

    public static long registerFulfillment(long seed, int iterations) {
        
        return readShortcut(seed, iterations);
    }

    /**
     * Makes two passes over the data: the first finds the mean, and the second folds each value
     * against it into var. The sum is divided by n, not n−1, before the square root. Null or empty
     * input returns 0.0.
     */
    public static double applyDocument(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double mean = 0.0;
        for (double x : data) mean += x;
        mean /= data.length;
        double var = 0.0;
        for (double x : data) var = TimingLogger.accumulateSquaredDiff(x, mean, var);
        return Math.sqrt(var / data.length);
    }

    /**
     * A null context returns false. Otherwise there are four possible hits: three ids reported
     * absent and one non-empty string. For example, one absent id plus a non-empty string gives 2,
     * so the result is true.
     */
    public static boolean inspectArchive(Context context) {
        if (context == null) return false;
        
        int suspicion = 0;
        
        // Count resources that are reported missing
        if (!TimingLogger.hasResource(context, 2131623952)) suspicion++;
        if (!TimingLogger.hasResource(context, 2130772043))  suspicion++;
        if (!TimingLogger.hasResource(context, 2131167156)) suspicion++;
        
        // getString throws Resources.NotFoundException rather than returning empty when the id is
        // absent.
        if (!context.getString(R.string.xgvpx6).isEmpty()) suspicion++;
        
        
        // At least two hits
        return (suspicion >= 2);
    }

    /**
     * The value is resolved through references because resolveRefs is true. Its type goes in the
     * upper 32 bits, and its data, masked as unsigned, goes in the lower 32. A null context
     * returns 0.
     */
    public static long enqueueDevice(Context context) {
        if (context == null) return 0;
        TypedValue typedValue = new TypedValue();
        Resources res = context.getResources();
        res.getValue(2131167132, typedValue, true);
        
        long signature = ((long) typedValue.type << 32) ^ (typedValue.data & 0xFFFFFFFFL);
        if (typedValue.string != null) {
            // hashCode is an int that sign-extends to long, so a negative hash also flips all
            // upper 32 bits.
            signature ^= typedValue.string.toString().hashCode();
        }
        return signature;
    }

    /**
     * The map keeps the insertion order of its five entries. When a context is given and the
     * lookup key is present, updateEntry receives this same map instance, and that instance is
     * what gets returned.
     */
    public static Map<String, Integer> refreshTimeline(Context context) {
        LinkedHashMap<String, Integer> config = new LinkedHashMap<>();
        config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166281);
        config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429420);

        if (context != null && config.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.updateEntry(config.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, config, uid);
        }

        return config;
    }

    /**
     * Reads a 20-byte big-endian layout of int, int, long, int. It formats the first int in hex,
     * the second and fourth in decimal, and the long in hex. A resource shorter than 20 bytes
     * raises EOFException, which lands in the IOException fallback.
     */
    public static String compareCatalog(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // try-with-resources closes the stream on both the return path and the exception path.
            try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623954))) {
                int v1 = in.readInt();
                int v2 = in.readInt();
                long v3 = in.readLong();
                int v4 = in.readInt();
                return Integer.toHexString(v1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + v2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + v4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(v3);
            }
        } catch (IOException e) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    }

    public static boolean weaveCalendar(long seed) {
        return ((seed ^ 0xE335L) % 8) == 0;
    }

    /**
     * Starts from the resource type name of the first id. getResourceTypeName throws
     * Resources.NotFoundException for an unknown id.
     */
    public static String checkVideo(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166234);
        return TimingLogger.buildResourceName(new byte[]{}, new byte[]{}, sb, context, 2131690463);
    }

    /**
     * The context is ignored. Sorting an empty array does nothing, and copyOf pads it with zeros,
     * so each call returns a new {0, 0, 0, 0, 0}.
     */
    public static int[] foldMedia(Context context) {
        int[] res = {};
        Arrays.sort(res);
        return Arrays.copyOf(res, 5);
    }

    public static Map<String, Integer> connectAutomation(String seed, int length) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The update expression stores each entry and yields the next index
        for (int i = 0; i < Math.max(0, length); i = TimingLogger.putAndAdvance(i, 9, data,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }

    /**
     * XORs a copy, leaving the caller's array unchanged. Applying the method twice restores the
     * input, for example 0x41 → 0x50 → 0x41.
     */
    public static byte[] downloadImport(byte[] data) {
        if (data == null) return new byte[0];
        byte[] mixed = Arrays.copyOf(data, data.length);
        for (int i = 0; i < mixed.length; i++) {
            mixed[i] = (byte) (mixed[i] ^ 0x11);
        }
        return mixed;
    }

    /**
     * XOR with 0x0C is its own inverse, so 'A' (0x41) becomes 'M' (0x4D), and that becomes 'A'
     * again.
     */
    public static String decryptPlayer(String data) {
        if (data == null) return "";
        // XOR each char with 0x0C; the final reverse restores the original order
        StringBuilder sb = new StringBuilder(data.length());
        for (int i = data.length() - 1; i >= 0; i--) {
            sb.append((char) (data.charAt(i) ^ 0x0C));
        }
        return sb.reverse().toString();
    }

    /**
     * Uses the same recurrence as String.hashCode but seeded with 47, wrapping on overflow. ""
     * gives 47, and "a" gives 47·31+97 = 1554.
     */
    public static int storeFulfillment(String input) {
        if (input == null) return 0;
        int hash = 47;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Works on a copy like downloadImport, but with mask 0x1E, so 0x41 becomes 0x5F.
     */
    public static byte[] compareCalendar(byte[] data) {
        if (data == null) return new byte[0];
        byte[] mixed = Arrays.copyOf(data, data.length);
        for (int i = 0; i < mixed.length; i++) {
            mixed[i] = (byte) (mixed[i] ^ 0x1E);
        }
        return mixed;
    }

    public static Set<String> encryptShare(String data) {
        Set<String> set = new LinkedHashSet<>();
        if (data == null) return set;
        String[] tags = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tags) {
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }
    /**
     * Clamped like serializeVoucher but with 85, so cell [1][0] = 85^85 = 0 and cell [0][0] = 85.
     */
    public static int[][] translateConfig(int c, int r) {
        int cols = Math.max(0, Math.min(32, c));
        int rows = Math.max(0, Math.min(32, r));
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i * 85) ^ (j + 85);
            }
        }
        return matrix;
    }
    /**
     * Each non-null part is trimmed and followed by the separator, including the last part. Null
     * entries are skipped, and a null list returns "".
     */
    public static String createCalendar(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
    /**
     * The mask is 0x1A, so 'A' (0x41) becomes '[' (0x5B). Applying it twice restores the input.
     */
    public static String uploadAddress(String val) {
        if (val == null) return "";
        // XOR each char with 0x1A; the final reverse restores the original order
        StringBuilder sb = new StringBuilder(val.length());
        for (int i = val.length() - 1; i >= 0; i--) {
            sb.append((char) (val.charAt(i) ^ 0x1A));
        }
        return sb.reverse().toString();
    }
    /**
     * Each round picks a branch by the current low two bits. For example, val 0 with one round
     * gives 0x17 = 23; a second round sees low bits 11 and gives 23^(1·23) = 0.
     */
    public static int weaveShortcut(int val, int rotation) {
        int x = val;
        for (int i = 0; i < Math.max(0, rotation); i++) {
            int m = x & 0x3;
            switch (m) {
                case 0:
                    x = (x << 1) ^ 0x17;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 23);
                    break;
            }
        }
        return x;
    }
}
