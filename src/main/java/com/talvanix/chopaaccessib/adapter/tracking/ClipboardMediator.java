/*
 * Static helpers with no shared state that turn inputs into derived values. These are XOR-masked
 * byte arrays and strings, standard deviations, xorshift and bit-mixing sequences, base-31 hashes,
 * clamped integer grids, token sets, and summaries of resources read through a Context. Several
 * methods depend on TimingLogger helpers for the per-element step and on StringDecoder for
 * separators and keys. Any method that takes a Context returns a fixed fallback when the context
 * is null rather than touching resources.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ClipboardMediator {
    private final long revision;

    private final String marker;

    private static final int[] DEFAULT_VALUES = {59, 100, 182};

    public ClipboardMediator() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 27482L;
    }

    /**
     * Each failed checkResource and a non-empty string each add one point, so any two of the four
     * conditions give true.
     */
    public static boolean saveHistory(final android.content.Context ctx) {
        if (ctx == null) return false;
        int score = 0;
        if (!TimingLogger.checkResource(ctx, 2131623952)) score++;
        if (!TimingLogger.checkResource(ctx, 2130772041)) score++;
        if (!TimingLogger.checkResource(ctx, 2131166307)) score++;
        if (!ctx.getString(2131690936)
                .isEmpty()) score++;
        return score >= 2;
    }

    /**
     * The input is copied first, so the caller's array is left unchanged. XOR with 0x3D is its own
     * inverse, so applying the method twice restores the input; 0x41 becomes 0x7C.
     */
    public static byte[] composeBackup(final byte[] data) {
        if (null == data) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        int i = 0;
        while (i < out.length) {
            out[i] = (byte)(out[i] ^ (byte)0x3D);
            i += 1;
        }
        return out;
    }

    /**
     * The sum is divided by n, not n-1. The result is the square root of whatever
     * TimingLogger.addSquaredDeviation builds up from each value and the mean. Null or empty input
     * gives 0.0.
     */
    public static double scanSearch(final double[] values) {
        if (null == values || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) { mean += v; }
        mean /= values.length;
        double ss = 0.0;
        for (double v : values) { ss = TimingLogger.addSquaredDeviation(v, mean, ss); }
        return Math.sqrt(ss / values.length);
    }

    /**
     * A seed of 0 stays 0, because every shift of zero is zero. Zero or negative iterations return
     * the seed unchanged.
     */
    public static long loadPreview(final long seed, final int iterations) {
        long s = seed;
        // xorshift steps
        for (int i = 0; i < Math.max(0, iterations); i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }

    /**
     * The low two bits of v pick the branch on each round. Seed 4 with one round hits the first
     * branch: (4<<1)^181 = 8^181 = 189.
     */
    public static int joinExport(final int seed, final int rounds) {
        int v = seed;
        for (int r = 0; r < Math.max(0, rounds); r++) {
            v = (v & 3) == 0 ? (v << 1) ^ 181 : (v & 3) == 1 ? (v >>> 1) + r : (v & 3) == 2 ? Integer.rotateLeft(v, 3) : v ^ (r * 181);
        }
        return v;
    }

    /**
     * The loop walks backwards and the result is reversed at the end, so character order matches
     * the input and only each character changes, XORed with 0x11. For example, 'a' becomes 'p'.
     */
    public static String checkProduct(final String input) {
        if (null == input) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            c ^= (char)0x11;
            sb.append((char)c);
        }
        return sb.reverse().toString();
    }

    /**
     * Duplicates collapse after lowercasing with Locale.US, and empty pieces from adjacent
     * separators are dropped.
     */
    public static Set<String> storeToken(final String input) {
        Set<String> out = new LinkedHashSet<>();
        if (null == input) return out;
        for (String p : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * The context is not read. Sorting an empty array does nothing, and copyOf pads to length
     * five, so the result is {0, 0, 0, 0, 0}.
     */
    public static int[] applyUpload(final android.content.Context ctx) {
        int[] a = {};
        java.util.Arrays.sort(a);
        return java.util.Arrays.copyOf(a, 5);
    }

    /**
     * Both sizes are clamped to 0..32, so rows 50 gives 32 and a negative value gives 0. Cell
     * [1][2] is 9^11 = 2.
     */
    public static int[][] measureShare(final int rows, final int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                m[i][j] = (i * 9) ^ (j + 9);
            }
        }
        return m;
    }

    public static String translateInbox(final java.util.List<String> items) {
        if (null == items) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) { sb.append(s.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
        return sb.toString();
    }

    /**
     * The bucket is stored after the four resource ids, so hashBundle sees the bundle without it.
     * A null context keeps the preset bucket instead of mixing in the string resource.
     */
    public static Bundle publishAutomation(final android.content.Context ctx) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167606);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        int bucket = -741194019;
        if (ctx != null) {
            String d = ctx.getString(2131691180);
            bucket = 0xd3d246dd ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, b, d);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bucket);
        return b;
    }

    public static int checkContent(final String input) {
        if (null == input) return 0;
        int acc = 68;
        for (int i = 0; i < input.length(); i++) {
            acc = acc * 31 + input.charAt(i);
        }
        return acc;
    }

    /**
     * Same branching as joinExport but with 237; seed 4 for one round gives 8^237 = 229.
     */
    public static int deduplicateVoucher(final int seed, final int rounds) {
        int v = seed;
        for (int r = 0; r < Math.max(0, rounds); r++) {
            v = (v & 3) == 0 ? (v << 1) ^ 237 : (v & 3) == 1 ? (v >>> 1) + r : (v & 3) == 2 ? Integer.rotateLeft(v, 3) : v ^ (r * 237);
        }
        return v;
    }

    public static double filterConsent(final double[] values) {
        if (null == values || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) { mean += v; }
        mean /= values.length;
        double ss = 0.0;
        for (double v : values) { ss = TimingLogger.addSquaredDeviation(v, mean, ss); }
        return Math.sqrt(ss / values.length);
    }

    public static String inspectPlaylist(final java.util.List<String> items) {
        if (null == items) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) { sb.append(s.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
        return sb.toString();
    }

    /**
     * resolveRefs is true, so resource references are followed before reading. Type fills the high
     * 32 bits and data is masked into the low bits. A string value's hashCode is XORed in when
     * present.
     */
    public static long serializeInventory(final android.content.Context ctx) {
        if (ctx == null) return 0L;
        android.util.TypedValue tv = new android.util.TypedValue();
        ctx.getResources()
                .getValue(2131167524, tv, true);
        long h = ((long)tv.type) << 32;
        long d = tv.data & 0xFFFFFFFFL;
        h ^= d;
        CharSequence s = tv.string;
        if (s != null) { h ^= s.toString()
                .hashCode(); }
        return h;
    }

    /**
     * For a long, h%8 is zero exactly when the low three bits of h are clear, negatives included.
     * Data 0x9219 makes h 0 and returns true.
     */
    public static boolean observeFeed(final long data) {
        long h = data ^ 0x9219L;
        return h % 8 == 0L;
    }

    /**
     * The resource type name comes first. The two appendResourceName calls then add to the same
     * builder, and the final text is whatever appendString returns.
     */
    public static String enqueueCart(final android.content.Context ctx) {
        if (ctx == null) return "";
        android.content.res.Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623954));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623954);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166968);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, sb, ctx, 2131691089);
    }

    /**
     * Same index-driven loop as readWorkspace, passing 6 instead of 17 to putEntry.
     */
    public static java.util.Map<String,Integer> extractStatus(final String seed, final int count) {
        final LinkedHashMap<String,Integer> out = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, count)) {
            i = TimingLogger.putEntry(i, 6, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * Identical to checkContent: seed 68, so an empty string gives 68.
     */
    public static int partitionCatalog(final String input) {
        if (null == input) return 0;
        int acc = 68;
        for (int i = 0; i < input.length(); i++) {
            acc = acc * 31 + input.charAt(i);
        }
        return acc;
    }

    /**
     * Seed 1 gives {1, 12, 23, 34}.
     */
    public static int[] copyFilter(final int seed) {
        final int[] out = new int[4];
        int i = 0;
        while (i < out.length) { out[i] = i * 11 + seed; i += 1; }
        return out;
    }

    /**
     * Reads an int, an int, a long and an int in that order. This order must match the big-endian
     * layout of the raw resource. The output places the long last. A short resource throws
     * EOFException, which is an IOException, so it ends in the fallback string. The stream is
     * closed by try-with-resources.
     */
    public static String publishPreference(final android.content.Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (java.io.DataInputStream in = new java.io.DataInputStream(ctx.getResources()
                .openRawResource(R.raw.oq))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            return Integer.toHexString(a) + StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(c);
        } catch (java.io.IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same clamping as measureShare with factor 43; cell [0][0] is 0^43 = 43.
     */
    public static int[][] convertDelivery(final int rows, final int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                m[i][j] = (i * 43) ^ (j + 43);
            }
        }
        return m;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
