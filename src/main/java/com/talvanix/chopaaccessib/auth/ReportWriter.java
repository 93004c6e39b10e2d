/*
 * Groups unrelated helpers. Some compute values only from their arguments: single-key XOR
 * transforms, polynomial string hashes, integer and long mixing loops, clamped grids, token sets
 * and joined strings. Others take a Context and read resource values, raw resource headers,
 * resource names and strings, then return them formatted or fold them into bundles and hashes.
 * Keys, separators and several fallbacks come from StringDecoder, and some steps hand work to
 * TimingLogger, so those results depend on what these calls return. Every method except describe
 * is static.
 */
package com.talvanix.chopaaccessib.auth;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReportWriter {

    private static final int[] SEED_VALUES = { 0x07, 0xAB, 0x83 };

    private final long revision = 0x00011226L;
    private final String marker =
            StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );

    /**
     * Returns 0.0 for null or empty input. Otherwise it averages the values, passes each value
     * with the mean and the running total to TimingLogger.accumulateSquare, and returns the square
     * root of the final total divided by the count. partitionAttachment repeats the same steps.
     */
    public static double decompressVoucher(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Puts four resource ids into a new Bundle under decoded keys, then stores one more int built
     * from 0xD40C0897. With a null Context that int is the constant itself, because XOR with 0
     * leaves it unchanged. Otherwise it is the constant XORed with what
     * TimingLogger.storeBundleValue returns for the bundle and the string resource's text.
     */
    public static Bundle scheduleDatabase(Context ctx) {
        Bundle b = new Bundle();
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F0E0010
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F01004C
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F0707B4
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F0F0546
        );
        int h = 0xD40C0897 ^ 0;
        if (ctx != null) {
            // getString throws Resources.NotFoundException if the id is not in the app's
            // resources.
            String title = ctx.getString(0x7F0F0546);
            h = 0xD40C0897 ^ TimingLogger.storeBundleValue(new byte[]{}, new byte[]{}, b, title);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return b;
    }

    public static double partitionAttachment(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Walks the string backwards XORing each char with 0x19, then reverses the builder, so the
     * result keeps the input order with every char flipped; for example 'A' (0x41) becomes 'X'
     * (0x58). Applying it twice restores the input, and null gives an empty string.
     * transformTimeline does the same with 0x1D.
     */
    public static String mergeIdentity(String src) {
        if (src == null) return "";
        StringBuilder sb = new StringBuilder(src.length());
        for (int i = src.length() - 1; i >= 0; i--) {
            sb.append((char)(src.charAt(i) ^ 0x19));
        }
        return sb.reverse().toString();
    }

    /**
     * Sorting an empty array does nothing, and copyOf pads to length 5 with zeros, so the result
     * is always {0, 0, 0, 0, 0}.
     */
    public static int[] writeOffline(Context ctx) {
        int[] local = { };

        Arrays.sort(local);

        return Arrays.copyOf(local, 5);
    }

    /**
     * A negative count is treated as zero and gives an empty map. The loop body is empty because
     * the update clause does all the work, so the loop ends only if putAndAdvance returns indexes
     * that reach count. LinkedHashMap keeps entries in insertion order.
     */
    public static Map<String, Integer> assembleAddress(String base, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the derived key for the index and returns the next index
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.putAndAdvance(i, 13, map,
                        TimingLogger.extractKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Splits on a decoded regex and drops empty tokens, such as the leading one split produces
     * when the input starts with a separator. Lowercasing with Locale.US keeps results the same on
     * every device locale. The LinkedHashSet keeps first-seen order and collapses duplicates, so
     * "Foo" and "foo" become one entry. scheduleShipment is identical.
     */
    public static Set<String> bindWorkspace(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        String[] toks = input.split(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
        );
        for (String t : toks) {
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }

    public static Set<String> scheduleShipment(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        String[] toks = input.split(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
        );
        for (String t : toks) {
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }

    public static String transformTimeline(String src) {
        if (src == null) return "";
        StringBuilder sb = new StringBuilder(src.length());
        for (int i = src.length() - 1; i >= 0; i--) {
            sb.append((char)(src.charAt(i) ^ 0x1D));
        }
        return sb.reverse().toString();
    }

    /**
     * Counts checks out of four: each of three resources that TimingLogger.hasResource reports
     * missing adds one, and a non-empty string resource adds one. Two or more gives true. A null
     * Context returns false before any lookup.
     */
    public static boolean storeAuth(Context ctx) {
        if (ctx == null) return false;
        int f = 0;
        if (!TimingLogger.hasResource(ctx, 0x7F0E000F)) f++;
        if (!TimingLogger.hasResource(ctx, 0x7F010046)) f++;
        if (!TimingLogger.hasResource(ctx, R.drawable.xg6u30)) f++;
        if (!ctx.getString(0x7F0F01A5).isEmpty()) f++;
        return f >= 2;
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty array and large input
     * stops at 32x32. Each cell is (r*47) XOR (c+47); for r=1, c=1 that is 47 ^ 48 = 31.
     * copyFilter uses 70, so its r=1, c=0 cell is 70 ^ 70 = 0.
     */
    public static int[][] bindActivity(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 47) ^ (c + 47);
            }
        }
        return grid;
    }

    public static int[][] copyFilter(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 70) ^ (c + 70);
            }
        }
        return grid;
    }

    /**
     * Each round picks a step from the low two bits of the state: shift left and XOR 0x19,
     * unsigned shift right plus the round index, rotate left by 3, or XOR with index times 0x19.
     * For z=4 and two rounds, 4 has low bits 0 and gives 8 ^ 25 = 17; 17 has low bits 1 and gives
     * 8 + 1 = 9. A non-positive iterations count returns z unchanged.
     */
    public static int inspectBackup(int z, int iterations) {
        int a = z;
        int its = Math.max(0, iterations);
        for (int i = 0; i < its; i++) {
            int m = a & 0x03;
            if (m == 0) a = (a << 1) ^ 0x19;
            else if (m == 1) a = (a >>> 1) + i;
            else if (m == 2) a = Integer.rotateLeft(a, 0x03);
            else a ^= (i * 0x19);
        }
        return a;
    }

    /**
     * Reads a 20-byte big-endian header in the order offset, size, crc, count. It formats them in
     * a different order: hex offset, decimal size, decimal count, hex crc, joined by decoded
     * separators. A resource shorter than the header throws EOFException, which is an IOException,
     * so it goes to the decoded fallback. A missing resource id throws
     * Resources.NotFoundException, which is not caught.
     */
    public static String routeQueue(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Resources res = ctx.getResources();
            try (DataInputStream dis = new DataInputStream(res.openRawResource(0x7F0E000C))) {
                int offset = dis.readInt();
                int size   = dis.readInt();
                long crc   = dis.readLong();
                int count  = dis.readInt();

                StringBuilder sb = new StringBuilder();

                sb.append(Integer.toHexString(offset))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(size)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(count)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(Long.toHexString(crc));

                return sb.toString();
            }
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Starts with the raw resource's type name and lets TimingLogger append names for two resource
     * ids into the same builder. It returns whatever the last helper builds from that builder and
     * a string id.
     */
    public static String collectComment(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();

        sb.append(res.getResourceTypeName(0x7F0E000C));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 0x7F0E000C);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 0x7F0708C5);
        return TimingLogger.appendContextName(new byte[]{}, new byte[]{}, sb, ctx, 0x7F0F03D0);
    }

    /**
     * Resolves references, then puts the value type in the upper 32 bits and the raw data in the
     * lower 32. Data is masked so a negative int does not sign-extend; type 0x10 with data 5 gives
     * 0x1000000005. A string's hashCode is sign-extended before the XOR, so a negative hash also
     * flips the upper bits.
     */
    public static long appendAccount(Context ctx) {
        if (ctx == null) return 0;
        Resources res = ctx.getResources();
        TypedValue v = new TypedValue();
        res.getValue(0x7F070599, v, true);
        long key = ((long)v.type << 32) ^ (v.data & 0xFFFFFFFFL);
        if (v.string != null) key ^= v.string.toString().hashCode();
        return key;
    }

    /**
     * Polynomial hash seeded with 29 that wraps on int overflow: "a" gives 29*31 + 97 = 996, and
     * null gives 0. convertMessage uses seed 33, so "a" gives 1120.
     */
    public static int inspectCamera(String s) {
        if (s == null) return 0;
        int h = 29;
        int i = 0;
        while (i < s.length()) {
            h = h * 31 + s.charAt(i);
            i++;
        }
        return h;
    }

    /**
     * Skips null parts, trims every kept part and adds the decoded separator after it, so the
     * separator also follows the last part. A null or empty list gives an empty string.
     * translateComment is identical.
     */
    public static String readDatabase(List<String> parts) {
        if (parts == null) return "";
        StringBuilder joined = new StringBuilder();
        for (String p : parts)
            if (p != null) {
                joined.append(p.trim());
                joined.append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
        return joined.toString();
    }

    /**
     * Runs the 13/7/17 xorshift step `steps` times. A seed of 0 stays 0, since every shift and XOR
     * of zero is zero, and non-positive steps return the seed. scheduleEditor is the same loop.
     */
    public static long reconcileArchive(long seed, int steps) {
        long x = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String translateComment(List<String> parts) {
        if (parts == null) return "";
        StringBuilder joined = new StringBuilder();
        for (String p : parts)
            if (p != null) {
                joined.append(p.trim());
                joined.append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
        return joined.toString();
    }

    /**
     * Returns seed, seed+6, seed+12 and seed+18, wrapping on int overflow.
     */
    public static int[] combinePlayer(int seed) {
        int[] r = new int[4];
        for (int i = 0; i < r.length; i++) {
            r[i] = seed + i * 6;
        }
        return r;
    }

    public static int convertMessage(String s) {
        if (s == null) return 0;
        int h = 33;
        int i = 0;
        while (i < s.length()) {
            h = h * 31 + s.charAt(i);
            i++;
        }
        return h;
    }

    /**
     * Works on a copy, so the caller's array is untouched, and XORs each byte with 0x36. Running
     * the result through again restores the input, and null gives an empty array.
     */
    public static byte[] convertRequest(byte[] inp) {
        if (inp == null) return new byte[0];
        byte[] out = Arrays.copyOf(inp, inp.length);
        byte k1 = 0x36;
        int i = 0;
        while (i < out.length) {
            out[i] = (byte)(out[i] ^ k1);
            i++;
        }
        return out;
    }

    /**
     * Uses the same four-way step as inspectBackup but with 0x67 and 103. Seed 1 with one step
     * gives (1>>>1)+0 = 0, and a second step gives (0<<1)^0x67 = 103.
     */
    public static int connectLibrary(int seed, int steps) {
        int s = seed;
        for (int it = 0; it < Math.max(0, steps); it++) {
            switch (s & 3) {
                case 0: s = (s << 1) ^ 0x67; break;
                case 1: s = (s >>> 1) + it; break;
                case 2: s = Integer.rotateLeft(s, 3); break;
                default: s ^= it * 103; break;
            }
        }
        return s;
    }

    public static long scheduleEditor(long seed, int rounds) {
        long acc = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            acc ^= (acc << 13);
            acc ^= (acc >>> 7);
            acc ^= (acc << 17);
        }
        return acc;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative XOR result can give -1 or -2, which
     * is false. Only exact multiples of 3 give true; seed 0x40C9 gives 0 and so true.
     */
    public static boolean registerPreference(long seed) {
        return ((seed ^ 0x40C9) % 3) == 0;
    }

    public String describe() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

}
