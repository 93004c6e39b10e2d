/*
 * Holds a fixed revision and a decoded marker for each instance, plus static helpers that each
 * derive a value on their own. The helpers split and join token lists, XOR-mask bytes and
 * characters, hash strings and resource values, run xorshift and branching mixers, compute a
 * population standard deviation, build small arrays and grids, and build strings from resources
 * and a raw binary resource. No static helper reads the instance fields or calls another helper
 * here, so the call order does not matter. The helpers that read resources return a fixed fallback
 * when the context is null.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.content.res.Resources;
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

import unnamed.InlineHelpers;
import unnamed.EncodedStrings;

public final class DeliveryReconciler {

    private final long revision;
    private final String marker;
    private static final int[] DEFAULT_VALUES = {
            (33 - 8), (8 << 1) - 2, 175
    };

    public DeliveryReconciler() {
        // Every instance gets the same revision and marker.
        this.revision = 34388L;
        this.marker = EncodedStrings.decode(new byte[]{}, new byte[]{});
    }

    public String describe() { return EncodedStrings.decode(new byte[]{}, new byte[]{}); }

    public static String compressTelemetry(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tokens) {
            if (t == null) continue;
            // A separator follows every trimmed non-null token, including the last one.
            sb.append(t.trim()).append(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Set<String> decompressCoupon(String payload) {
        Set<String> out = new LinkedHashSet<>();
        if (payload == null) return out;
        for (String p : payload.split(EncodedStrings.decode(new byte[]{}, new byte[]{}))) {
            // Deduplication happens after lowercasing in the US locale, so only the first spelling
            // of a token is kept.
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    public static String decryptInbox(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The resource type name comes first; each helper then appends to the same builder, and
        // the last helper returns the finished string.
        sb.append(res.getResourceTypeName(2131623949));
        InlineHelpers.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623949);
        InlineHelpers.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166504);
        return InlineHelpers.appendStringResource(new byte[]{}, new byte[]{}, sb, context, 2131689977);
    }

    public static int[][] enqueueInvoice(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // outer dimension comes from rows, inner from cols
        int[][] m = new int[r][c];
        // Each cell is (i * 73) ^ (j + 73), so m[1][0] = 73 ^ 73 = 0; both sizes are clamped to
        // 0..32.
        for (int i = 0; i < r; i++) for (int j = 0; j < c; j++) m[i][j] = (i * 73) ^ (j + (55 + 18));
        return m;
    }

    public static byte[] filterProduct(byte[] input) {
        // (32 << 2) - (45 + 83) is 128 - 128 = 0, so null yields an empty array; otherwise each
        // byte of a copy is XORed with 0x57.
        if (input == null) return new byte[(32 << 2) - (45 + 83)];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x57);
        return out;
    }

    public static int foldInventory(String key) {
        if (key == null) return 0;
        int h = 31;
        // Seeded with 31 rather than 0, so "a" gives 31 * 31 + 97 = 1058.
        for (int i = 0; i < key.length(); i++) h = h * 31 + key.charAt(i);
        return h;
    }

    public static int[] indexCoupon(Context context) {
        int[] arr = {};
        Arrays.sort(arr);
        // Sorting the empty array has no effect, and copyOf pads with zeros, so the result is
        // always five zeros whatever the context.
        return Arrays.copyOf(arr, 5);
    }

    public static long inspectPayment(Context context) {
        // 0x2003 & 0 evaluates to 0.
        if (context == null) return 0x2003 & 0;
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131166671, tv, true);
        // The type fills the high 32 bits and the data fills the low 32, masked to avoid sign
        // extension.
        long h = ((long) tv.type << 32) ^ (tv.data & 0xffffffffL);
        // The int hash is widened before the XOR, so a negative hash also flips the high 32 bits.
        if (tv.string != null) h ^= tv.string.toString().hashCode();
        return h;
    }

    public static String prepareTimeline(Context context) {
        if (context == null) return EncodedStrings.decode(new byte[]{}, new byte[]{});
        try (DataInputStream dis = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            // Reads big-endian int, int, long and int in that order; fewer than 20 bytes raise
            // EOFException, which is caught as an IOException and yields the fallback.
            int a = dis.readInt();
            int b = dis.readInt();
            long c = dis.readLong();
            int d = dis.readInt();
            // The output order differs from the read order: a in hex, b and d in decimal, then c
            // in hex.
            return Integer.toHexString(a)
                    + EncodedStrings.decode(new byte[]{}, new byte[]{})
                    + b
                    + EncodedStrings.decode(new byte[]{}, new byte[]{})
                    + d
                    + EncodedStrings.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(c);
        } catch (IOException e) {
            return EncodedStrings.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int reconcileExport(int seed, int rounds) {
        int x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                // Same branching as the activity's mixer but with 0x47 and 71; seed 0 with one
                // round gives 0x47.
                case 0: x = (x << 1) ^ 0x47; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * (165 - 94)); break;
            }
        }
        return x;
    }

    public static double saveLocation(double[] values) {
        // (23 >= 52 ? 1 : 0) is 0, so this is the empty check; the accumulated total is divided by
        // n before the square root.
        if (values == null || values.length == (23 >= 52 ? 1 : 0)) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double v = 0.0;
        for (double val : values) v = InlineHelpers.addSquaredDeviation(val, avg, v);
        return Math.sqrt(v / values.length);
    }

    public static int[] scanComment(int base) {
        // 32 >> 3 is 4: base, base+4, base+8 and base+12.
        int[] arr = new int[32 >> 3];
        for (int i = 0; i < arr.length; i++) arr[i] = base + i * 4;
        return arr;
    }

    public static boolean scanConsent(long token) {

        // Negative dividends give non-positive remainders, so only exact multiples of 6 return
        // true.
        return (((token ^ 0x4a9bL) % 6) == 0L);
    }

    public static Map<String, Integer> storeComment(String text, int minLength) {
        // minLength serves only as the loop bound, so zero or a negative value returns an empty
        // map.
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // the helper stores the built key and returns the next index
        for (int i = 0; i < Math.max(0, minLength); i = InlineHelpers.putAndAdvance(i, 10, counts,
                InlineHelpers.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    public static long updateShipment(long seed, int rounds) {
        // A zero seed stays zero, and negative rounds return the seed unchanged.
        long x = seed;
        // xorshift64 steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String weaveReward(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Precedence makes this charAt(i) ^ (92 - 71), i.e. XOR 21; reversing after the backward
        // walk restores the original order.
        for (int i = input.length() - 1; i >= 0; i--) sb.append((char) (input.charAt(i) ^ 92 - 71));
        return sb.reverse().toString();
    }
}
