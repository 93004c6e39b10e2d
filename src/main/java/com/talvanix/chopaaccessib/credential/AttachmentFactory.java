/*
 * Collects independent static helpers that share no mutable state and never call one another: long
 * and int bit mixers, per-character and per-byte XOR transforms, small grid and array builders, a
 * population standard deviation, and probes that read Android resources through a Context. Most
 * methods answer null input with an empty or zero result instead of throwing. Several of them
 * delegate building and lookup steps to unnamed.TimingLogger and unnamed.StringDecoder.
 */
package com.talvanix.chopaaccessib.credential;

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

public final class AttachmentFactory {

    /**
     * Evaluated once for each instance, at construction.
     */
    private final String marker =
            unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is not read. Sorting an empty array does nothing, and copyOf pads it with zeros,
     * so the result is always {0,0,0,0,0}.
     */
    public static int[] partitionUser(Context context) {
        int[] data = new int[0];

        Arrays.sort(data);

        return Arrays.copyOf(data, 5);
    }

    /**
     * Counts how many of four resource probes report content and returns true once at least two
     * do.
     */
    public static boolean uploadOrder(Context context) {
        if (context == null) {
            return false;
        }

        int score = 0;

        if (!unnamed.TimingLogger.isResourceEmpty(context, 2131623949)) {
            score += 1;
        }

        if (!unnamed.TimingLogger.isResourceEmpty(context, 2130772043)) {
            score += 1;
        }

        if (!unnamed.TimingLogger.isResourceEmpty(context, 2131166431)) {
            score += 1;
        }

        // getString throws Resources.NotFoundException when the id does not resolve. It does not
        // return an empty string in that case.
        if (!context.getString(2131691047).isEmpty()) {
            score += 1;
        }

        return score >= 2;
    }

    private static final int[] WEIGHTS = {34,28,212};

    private final long revision = 81672L;

    public static long joinPlaylist(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue tv = new TypedValue();
        // With resolveRefs true, reference chains are followed to the final value before type and
        // data are read.
        context.getResources().getValue(R.drawable.yz6u, tv, true);

        // 高 32 位为类型，低 32 位为数据
        long v = (((long) tv.type) << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) {
            // The int hash is sign-extended before the XOR, so a negative hash also flips all of
            // the upper 32 bits.
            v ^= tv.string.toString().hashCode();
        }
        return v;
    }

    /**
     * Computes a String.hashCode-style polynomial with 0x42 as the seed instead of 0, and lets it
     * wrap on overflow. "" gives 66, and "a" gives 31*66+97 = 2143.
     */
    public static int estimateReceipt(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 0x42;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    public static boolean collectProduct(long a) {
        // True only when a^0x10870 is a multiple of 10. For example, a = 0x10870 gives 0 and
        // returns true.
        return ((a ^ 0x10870L) % 10L) == 0L;
    }

    public static long prepareBackup(long seed, int rounds) {
        // A negative rounds count is clamped to zero, which returns the seed unchanged. A zero
        // seed stays zero however many rounds run.
        int r = Math.max(0, rounds);
        // xorshift64 步进
        for (int i = 0; i < r; i++) {
            long x = seed;
            x ^= (x << 13);
            // The unsigned shift keeps the sign bit from smearing across the word.
            x ^= (x >>> 7);
            x ^= (x << 17);
            seed = x;
        }
        return seed;
    }

    public static String inspectShipment(Context context) {
        if (context == null) {
            return "";
        }

        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws for an unknown id, so nothing is appended or returned in that
        // case.
        sb.append(res.getResourceTypeName(2131623948));

        unnamed.TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623948);
        unnamed.TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131167575);
        return unnamed.TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131689747);
    }

    public static String connectCoupon(Context context) {
        if (context == null) {
            return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream in = new DataInputStream(
                context.getResources().openRawResource(R.raw.oq))) {
            // DataInputStream reads big-endian values, so these four reads consume exactly the
            // first 20 bytes in file order. The output uses the order magic, version, flags, rev,
            // which differs from the read order.
            int magic = in.readInt();
            int version = in.readInt();
            long rev = in.readLong();
            int flags = in.readInt();

            return Integer.toHexString(magic) + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flags + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(rev);
        } catch (IOException e) {
            // Also reached through EOFException when the resource is shorter than 20 bytes.
            // try-with-resources has already closed the stream by this point.
            return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Set<String> formatSearch(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) {
            return out;
        }
        // split drops trailing empty tokens but keeps a leading one, and the isEmpty check below
        // filters both cases.
        String[] parts = text.split(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String p : parts) {
            if (!p.isEmpty()) {
                // Locale.US keeps the case mapping independent of the device locale. Because the
                // set keeps insertion order, tokens differing only in case collapse into the first
                // one seen.
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static double indexSecurity(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;

        for (double v : values) {
            sum += v;
        }

        // The mean must be complete before the second pass, because every accumulation step
        // compares a value against it.
        double mean = sum / values.length;

        double acc = 0.0;

        for (double v : values) {
            acc = unnamed.TimingLogger.addSquaredDeviation(v, mean, acc);
        }

        // Divides by n, not n-1, giving the population form. A NaN anywhere in the input
        // propagates to the result.
        return Math.sqrt(acc / values.length);
    }

    public static String createLocation(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (String p : parts) {
            if (p == null) {
                continue;
            }
            // The separator follows every non-null part, including the last one. Null entries add
            // nothing at all.
            sb.append(p.trim()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Map<String, Integer> assembleAttachment(String sql, int limit) {
        LinkedHashMap<String, Integer> found = new LinkedHashMap<>();

        int max = Math.max(0, limit);
        // 辅助方法写入映射并返回下一个下标
        for (int i = 0; i < max; i = unnamed.TimingLogger.putAndAdvance(i, 3, found,
                unnamed.TimingLogger.buildKey(sql, new StringBuilder(), i), i, 1)) {
        }
        return found;
    }

    public static int mergeWorkspace(int seed, int rounds) {
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            // The low two bits choose each round's step. Seed 0 with 2 rounds gives 0x4E = 78 in
            // the first round, then 78&3 = 2 gives rotateLeft(78,3) = 624.
            switch (seed & 3) {
                case 0:
                    seed = (seed << 1) ^ 0x4E;
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= i * 78;
                    break;
            }
        }
        return seed;
    }

    public static byte[] partitionProduct(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is not modified. XOR with 4 flips bit 2, so
        // applying the method twice restores the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 4);
        }
        return out;
    }

    public static String registerCheckout(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());

        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            c = (char) (c ^ 0x1f);
            sb.append(c);
        }
        // The backward walk and the final reverse cancel out, so character order is preserved. The
        // net effect is XOR 0x1f on each char, for example 'A' (0x41) becomes '^' (0x5E), and it
        // is self-inverse.
        return sb.reverse().toString();
    }

    public static int enqueueNetwork(int value, int rounds) {
        int v = value;
        int r = Math.max(0, rounds);

        for (int i = 0; i < r; i++) {
            // v&3 is always in 0..3, so the four cases cover every value. Value 0 with 1 round
            // gives 0x5B = 91.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x5B;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                case 3:
                    v ^= i * 91;
                    break;
            }
        }
        return v;
    }

    public static int[][] foldDashboard(int w, int h) {
        // Each dimension is clamped to 0..32, so negative sizes give an empty array and larger
        // sizes are cut to 32.
        int ww = Math.max(0, Math.min(32, w));
        int hh = Math.max(0, Math.min(32, h));
        int[][] grid = new int[hh][ww];
        for (int y = 0; y < hh; y++) {
            for (int x = 0; x < ww; x++) {
                // For example, cell (0,0) is 0^55 = 55 and cell (1,0) is 55^55 = 0.
                grid[y][x] = (y * 55) ^ (x + 55);
            }
        }
        return grid;
    }

    public static int[] restoreShare(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // Produces {seed, seed+2, seed+4, seed+6}, which wraps on int overflow.
            out[i] = seed + i * 2;
        }
        return out;
    }

    public static String extractDownload(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            c = (char) (c ^ 0x11);
            sb.append(c);
        }
        // Net effect is XOR 0x11 on each char in original order, and the operation is
        // self-inverse.
        return sb.reverse().toString();
    }

    public static int[][] measureStatus(int w, int h) {
        int ww = Math.max(0, Math.min(32, w));
        int hh = Math.max(0, Math.min(32, h));
        int[][] grid = new int[hh][ww];

        for (int y = 0; y < hh; y++) {
            for (int x = 0; x < ww; x++) {
                // For example, cell (0,0) is 86 and cell (1,0) is 86^86 = 0.
                grid[y][x] = (y * 86) ^ (x + 86);
            }
        }
        return grid;
    }

    public String describe() {
        return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
