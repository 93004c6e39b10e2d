/*
 * Groups static helpers that compute values either from their arguments alone or from the app's
 * resources, with no mutable state shared between them and no required call order. Some fold
 * resource bytes, resource values or strings into int or long hashes. Others apply fixed XOR masks
 * to strings or bytes, step a xorshift64 generator, build small clamped grids, or join and split
 * strings. Most resource-backed methods return a fixed value when handed a null context. The
 * instance fields are final constants.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AppOptimizer {
    private static final int[] SEED_VALUES = {0x1B, 0x30, 0x4C};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 77497L;

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static int aggregateQueue(Context context) {
        // 437 is the seed, and it is returned raw when context is null, skipping the final mixing
        // below.
        int h = 437;
        if (context == null) return h;
        Resources r = context.getResources();
        // Hash the raw resource bytes; a read failure only perturbs the hash
        try (InputStream in = r.openRawResource(2131623945)) {
            byte[] buf = new byte[256];
            int n;
            // Each byte is masked to 0..255 first, because & binds tighter than ^, and * binds
            // tighter still, so each step is (h*33) ^ byte; e.g. h=437 and byte 1 give 14421^1 =
            // 14420.
            while ((n = in.read(buf)) != -1)
                for (int i = 0; i < n; i++) h = h * 33 ^ buf[i] & 0xFF;
        } catch (IOException ignored) {
            h ^= 0x7f0e0009;
        }
        // Three rotate-and-XOR rounds by 3, 5 and 7 bits scramble the accumulated hash before it
        // is returned.
        return Integer.rotateLeft(Integer.rotateLeft(
                Integer.rotateLeft(h, 3) ^ 0x7f01004b, 5) ^ 0x7f07073f, 7) ^ 0x7f0f0196;
    }

    /**
     * The four fixed ids are put first so that computeId receives a bundle that already holds
     * them. The fifth entry keeps its default only when context is null.
     */
    public static Bundle rebuildReward(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.raw.oq);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772041);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166138);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131691352);
        int id = -732469483;
        if (context != null) {
            String title = context.getString(2131691352);
            id = 0xd4576715 ^ TimingLogger.computeId(new byte[0], new byte[0], b, title);
        }
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), id);
        return b;
    }

    public static boolean aggregateMedia(long v) {
        // Java's % keeps the sign of the dividend, but a zero remainder still tests true for
        // negative values; e.g. v=0x5855 masks to 0 and returns true.
        return (v ^ 0x5855L) % 5 == 0;
    }

    public static long calculateCatalog(long s, int it) {
        // xorshift64 steps
        for (int i = 0, k = Math.max(0, it); i < k; i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }

    public static int checkLocation(String s) {
        if (s == null) return 0;
        int h = 20;
        // This is a base-31 polynomial hash like String.hashCode, seeded with 20 and wrapping on
        // overflow, so an empty string yields 20.
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    public static String copyInvoice(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x1d));
        // Chars are appended in reverse and reverse() restores their order, so each char is XORed
        // with 0x1d in place, and applying the method twice gives back the input.
        return sb.reverse().toString();
    }

    public static int[][] deliverFeed(int w, int h) {
        // Both sizes clamp to 0..32, so the grid is at most 32x32 and a negative size gives an
        // empty dimension.
        w = Math.max(0, Math.min(32, w));
        h = Math.max(0, Math.min(32, h));
        int[][] m = new int[h][w];
        // + and * bind tighter than ^, so a cell is (x+95) ^ (y*95); e.g. x=1, y=1 gives 96^95 =
        // 63.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) m[y][x] = x + 95 ^ y * 95;
        return m;
    }

    public static String encryptCache(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        // Null elements are skipped, and every other element is trimmed and followed by the
        // decoded separator, including the last.
        for (String p : parts)
            if (p != null) sb.append(p.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
        return sb.toString();
    }

    public static String estimateArchive(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        // This has the same join rule as encryptCache: nulls are skipped, and the separator
        // follows every trimmed element, the last one too.
        for (String v : values)
            if (v != null) sb.append(v.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
        return sb.toString();
    }

    public static int[] estimateDocument(int seed) {
        int[] r = new int[4];
        // Yields seed, seed+3, seed+6 and seed+9, e.g. {1,4,7,10} for seed 1, with int overflow
        // wrapping for large seeds.
        for (int i = 0; i < 4; i++) r[i] = seed + i * 3;
        return r;
    }

    public static int[] foldCamera(Context c) {
        int[] a = {};
        Arrays.sort(a, 0, 5);
        return Arrays.copyOf(a, 5);
    }

    public static int mergeReader(int v, int r) {
        // Runs max(0, r) rounds, and each round picks its operation from the low two bits of the
        // current v, so later steps depend on earlier results; e.g. v=4, r=1 takes case 0 and
        // gives 8^0x79 = 113.
        for (int i = 0; i < Math.max(0, r); i++)
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x79;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 121;
                    break;
            }
        return v;
    }

    public static String observeMembership(Context context) {
        if (context == null) return "";
        Resources r = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with a resource type name and is passed through both logResources
        // calls. Whatever logTitle returns becomes the result.
        sb.append(r.getResourceTypeName(2131623951));
        TimingLogger.logResources(new byte[0], new byte[0], sb, r, 2131623951);
        TimingLogger.logResources(new byte[0], new byte[0], sb, r, 2131167156);
        return TimingLogger.logTitle(new byte[0], new byte[0], sb, context, 2131691352);
    }

    public static long processFeed(Context c) {
        if (c == null) return 0L;
        TypedValue tv = new TypedValue();
        c.getResources().getValue(R.drawable.xgo2ww, tv, true);
        // Shift and & bind tighter than ^, so this is (type<<32) ^ (data & 0xFFFFFFFF): the type
        // sits in the high half and the unsigned data in the low half.
        long x = (long) tv.type << 32 ^ tv.data & 4294967295L;
        // A value with a string also mixes in that string's hashCode, sign-extended to long.
        if (tv.string != null) x ^= tv.string.toString().hashCode();
        return x;
    }

    public static byte[] publishTracking(byte[] data) {
        if (data == null) return new byte[0];
        // The mask is applied to a copy, so the caller's array is left as it was, and XOR with
        // 0x42 is its own inverse.
        byte[] o = Arrays.copyOf(data, data.length);
        for (int i = 0; i < o.length; i++) o[i] ^= 0x42;
        return o;
    }

    public static Map<String, Integer> registerUser(String s, int k) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The loop body is empty, so any entries in m come only from the calls in the update
        // clause, and advance returns the next index.
        for (int i = 0, n = Math.max(0, k); i < n; i = TimingLogger.advance(i, 14, m, TimingLogger.buildKey(s, new StringBuilder(), i), i, 1))
            ;
        return m;
    }

    public static Set<String> selectSecurity(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // Empty tokens are dropped, and tokens are lowercased with Locale.US so that case folding
        // does not vary with the device locale. The set keeps first-seen order without duplicates.
        for (String tok : s.split(StringDecoder.decode(new byte[0], new byte[0])))
            if (!tok.isEmpty()) out.add(tok.toLowerCase(Locale.US));
        return out;
    }

    public static int updateVideo(String s) {
        if (s == null) return 0;
        int h = 69;
        // This is the same base-31 hash as checkLocation, seeded with 69.
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    public static double writeChannel(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double accum = 0.0;
        // The mean must be finished before this pass, because each call measures a value against
        // it while threading accum through.
        for (double v : values) accum = TimingLogger.squaredDeviation(v, mean, accum);
        // The accumulated total is divided by the full count before the square root.
        return Math.sqrt(accum / values.length);
    }
}
