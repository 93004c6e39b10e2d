/*
 * Collects standalone static helpers that each turn an input into a derived value: byte copies
 * XORed with a fixed key, integers and longs scrambled over a number of rounds, string hashes,
 * token sets and maps, and readers of Android resources through a Context. No method calls another
 * in this class, and none reads the instance fields, so calls can come in any order. The only
 * shared collaborators are StringDecoder and PerfLogger.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class DocumentReconciler {

    private final String marker;

    private final long revision;

    private static final int[] SEED_VALUES = {77, 100, 114};

    public DocumentReconciler() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 73861L;
    }

    /**
     * Works on a copy, so the caller's array is not changed. XOR with 0x2c undoes itself, so
     * running it twice restores the input (0x41 becomes 0x6d and back). Null input gives an empty
     * array.
     */
    public static byte[] mapFile(byte[] input) {
        if (input == null) return new byte[0];
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x2c);
        }
        return result;
    }

    public static int[][] updateTracking(int cols, int rows) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty matrix instead of
        // NegativeArraySizeException, and large sizes stop at 32x32.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // Row 1, column 2 gives 48 ^ 50 = 2.
                matrix[r][c] = (r * 48) ^ (c + 48);
            }
        }
        return matrix;
    }

    public static int resolveCatalog(int value, int iterations) {
        int v = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits of the current value choose each round's step, so the path depends
            // on the data. For value 4 with one iteration, 4&3 is 0, giving (4<<1)^0x1a = 8^26 =
            // 18. Zero or negative iterations return the value unchanged.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x1a;
                    break;
                case 1:
                    // The unsigned shift turns a negative value positive before the round index is
                    // added.
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= (i * 26);
                    break;
            }
        }
        return v;
    }

    public static double formatStatus(double[] values) {
        // Null or empty input returns 0, which also avoids dividing by a zero length.
        if (values == null || values.length == 0) return 0;
        double mean = 0;
        for (double value : values) mean += value;
        mean /= values.length;
        double sq = 0;
        // The second pass starts only once the full mean is known. Each value is folded into sq
        // through PerfLogger, and the result is sqrt(sq / n), dividing by n rather than n-1.
        for (double value : values) sq = PerfLogger.accumulateSquaredDeviation(value, mean, sq);
        return Math.sqrt(sq / values.length);
    }

    public static int formatCollection(String input) {
        if (input == null) return 0;
        // Uses the same polynomial as String.hashCode but starts from 46, and overflow wraps
        // silently. Null gives 0, an empty string gives 46, and "a" gives 31*46+97 = 1523.
        int h = 46;
        for (int i = 0; i < input.length(); i++) {
            h = (31 * h) + input.charAt(i);
        }
        return h;
    }

    public static byte[] scanConsent(byte[] input) {
        if (input == null) return new byte[0];
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x5f);
        }
        return result;
    }

    public static boolean appendStorage(long seed) {
        // Seed 0x81d1 XORs to 0 and returns true. The divisor 6 makes roughly one seed value in
        // six pass.
        return ((seed ^ 0x81d1L) % 6L) == 0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String measureOrder(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        // The string is walked backwards and then reversed, so the net order matches the input and
        // only each char is XORed with 0x11 ('A' 0x41 becomes 'P' 0x50).
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x11));
        }
        return builder.reverse().toString();
    }

    public static String processConsent(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Expects int, int, long, int in DataInputStream's big-endian layout, which is 20 bytes. A
        // shorter resource throws EOFException, an IOException, and falls to the catch.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623954))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            StringBuilder sb = new StringBuilder();
            // The output order differs from the read order: a in hex, then b, then d, then c in
            // hex, with decoded separators between them.
            sb.append(Integer.toHexString(a));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(b);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(d);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(Long.toHexString(c));
            return sb.toString();
        } catch (java.io.IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // Xorshift steps, repeated once per pass.
    public static long aggregateActivity(long seed, int passes) {
        // Zero or negative passes return the seed unchanged, and a seed of 0 stays 0 on every
        // pass.
        long v = seed;
        for (int i = 0; i < Math.max(0, passes); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    public static Map<String, Integer> decryptPermission(String input, int limit) {
        // Insertion order is kept, so entries come back in the order the helper adds them. A limit
        // of zero or below leaves the map empty.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper's return value is the next index.
        for (int i = 0; i < Math.max(0, limit); i = PerfLogger.putEntryAndAdvance(i, 7, out, PerfLogger.buildEntryKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static int[] scheduleImport(Context ctx) {
        int[] arr = {};
        Arrays.sort(arr, 0, 5);
        return Arrays.copyOf(arr, 5);
    }

    public static String publishBackup(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            // Null items are skipped. Every other item is trimmed and followed by a decoded
            // separator.
            if (s != null) {
                b.append(s.trim());
                b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    public static Set<String> preparePermission(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        // The decoded separator is used as a regex by String.split. Empty tokens are dropped,
        // Locale.US keeps lowercasing independent of the device locale, and the set removes
        // duplicates while keeping first-seen order.
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] assembleVoucher(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++) {
            // Steps by 8, so seed 5 gives 5, 13, 21, 29.
            arr[i] = seed + (i * 8);
        }
        return arr;
    }

    public static String assembleReport(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        StringBuilder b = new StringBuilder();
        // Begins with the type name of a fixed resource id and then hands the same builder to
        // PerfLogger, which produces the final string.
        b.append(r.getResourceTypeName(2131623948));
        PerfLogger.appendResourceDetails(new byte[]{}, new byte[]{}, b, r, 2131623948);
        PerfLogger.appendResourceDetails(new byte[]{}, new byte[]{}, b, r, R.drawable.xg6u30);
        return PerfLogger.completeReport(new byte[]{}, new byte[]{}, b, ctx, 2131691307);
    }

    public static long decodeTracking(Context ctx) {
        if (ctx == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves references, so tv holds the final value.
        ctx.getResources().getValue(2131167284, tv, true);
        // The type goes in the high 32 bits and the data in the low 32. Masking stops a negative
        // data value from sign-extending over the type bits: type 16 with data -1 gives
        // 0x00000010FFFFFFFF.
        long base = ((tv.type & 0xffffffffL) << 32) ^ (tv.data & 0xffffffffL);
        if (tv.string != null) base ^= tv.string.toString().hashCode();
        return base;
    }

}
