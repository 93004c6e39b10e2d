/*
 * Holds independent static helpers, each turning simple input into a derived value: integer mixing
 * of resource data, a spread statistic, XOR masking of bytes and chars, bit-scrambling loops,
 * string splitting and joining, map and array builders, and a rolling hash over a raw resource.
 * None of the static methods reads the instance fields or calls another method of the class, so
 * they need no setup and can be called in any order.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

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

public final class DatabaseCollector {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 81635L;

    private static final int[] STATE_TABLE = {26,93,120};

    @SuppressWarnings("unused")
    public static int convertProfile(Context ctx) {
        // The seed comes from the string's hash and length when a context is given; otherwise a
        // fixed constant is used. The final left rotation by 3 runs in both cases.
        int seed;
        if (ctx != null) {
            String s = ctx.getString(2131689885);
            seed = s.hashCode() ^ (s.length() + 1421949525);
        } else {
            seed = -508319989;
        }
        if (ctx != null) {
            // The resource entry name's length is mixed in only after a five-bit rotation, so it
            // lands in different bits than the first step's contribution.
            seed = Integer.rotateLeft(seed, 5) ^ ctx.getResources().getResourceEntryName(2131167586).length();
        }
        seed = Integer.rotateLeft(seed, 3);
        return seed;
    }

    @SuppressWarnings("unused")
    public static double mergeImage(double[] v) {
        // Null or empty input returns 0, which also keeps the division below from dividing by
        // zero.
        if (v == null || v.length == 0) return 0d;
        double sum = 0d;
        for (int i = 0; i < v.length; i++) sum += v[i];
        double mean = sum / v.length;
        double var = 0d;
        for (int i = 0; i < v.length; i++) {
            var = TimingLogger.addSquaredDeviation(v[i], mean, var);
        }
        // The accumulated value is divided by the count, not count minus one, before the square
        // root is taken.
        return Math.sqrt(var / v.length);
    }

    @SuppressWarnings("unused")
    public static byte[] loadLocation(byte[] b) {
        if (b == null) return new byte[0];
        // Works on a copy so the caller's array is left unchanged.
        byte[] out = Arrays.copyOf(b, b.length);
        // XOR with 0x6E undoes itself, so applying the method twice gives back the input; for
        // example 0x41 becomes 0x2F.
        for (int i = 0; i < out.length; i++) out[i] ^= 0x6E;
        return out;
    }

    @SuppressWarnings("unused")
    public static Bundle decompressToken(Context ctx) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166119);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
        int h = 0xD3DCB271;
        if (ctx != null) h ^= TimingLogger.bundleHash(new byte[]{}, new byte[]{}, b, ctx.getString(R.string.mvqq));
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return b;
    }

    @SuppressWarnings("unused")
    public static String prepareDownload(String s) {
        if (s == null) return "";
        StringBuilder r = new StringBuilder(s.length());
        // Chars are appended from last to first and then reversed back, so the output keeps the
        // input's order; each char is XORed with 0x1C, turning 'A' into ']'.
        for (int i = s.length() - 1; i >= 0; i--) r.append((char)(s.charAt(i) ^ 0x1C));
        return r.reverse().toString();
    }

    @SuppressWarnings("unused")
    public static long selectConsent(long x, int n) {
        // Zero or negative n returns x unchanged, and an x of 0 stays 0 for any n.
        for (int i = 0; i < Math.max(0, n); i++) {
            x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17);
        }
        return x;
    }

    @SuppressWarnings("unused")
    public static int writeUpload(int v, int iters) {
        int x = v;
        for (int i = 0; i < Math.max(0, iters); i++) {
            // The low two bits of the current value pick each step; for v = 4 and one iteration,
            // case 0 gives (8 ^ 0x46) = 78.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x46; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 0x46);
            }
        }
        return x;
    }

    @SuppressWarnings("unused")
    public static String transformSecurity(List<String> p) {
        if (p == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : p) {
            if (t == null) continue;
            // Every non-null element is trimmed, and the separator is appended after each one,
            // including the last.
            sb.append(t.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    @SuppressWarnings("unused")
    public static Set<String> restoreTask(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // split treats its argument as a regular expression and drops trailing empty parts; empty
        // parts in the middle are skipped below.
        for (String part : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Locale.US keeps the lowercasing the same whatever the device locale; the set drops
            // duplicates and keeps first-seen order.
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    @SuppressWarnings("unused")
    public static Map<String,Integer> deliverConfig(String prefix, int n) {
        LinkedHashMap<String,Integer> m = new LinkedHashMap<>();
        // The loop only ends through the index that putEntry returns, and n of zero or less leaves
        // the map empty.
        for (int i = 0; i < Math.max(0, n);
                i = TimingLogger.putEntry(i, 10, m, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
            // the helper stores the entry and returns the next index
        }
        return m;
    }

    @SuppressWarnings("unused")
    public static int[] restoreImage(int seed) {
        int[] a = new int[4];
        // Produces seed, seed+5, seed+10 and seed+15, wrapping on int overflow.
        for (int i = 0; i < a.length; i++) a[i] = seed + (i * 5);
        return a;
    }

    @SuppressWarnings("unused")
    public static int mapInbox(String s) {
        // Null gives 0 and the empty string gives 73; "ab" gives 73*31+97 = 2360, then 2360*31+98
        // = 73258.
        int h = s == null ? 0 : 73;
        for (int i = 0; s != null && i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    @SuppressWarnings("unused")
    public static boolean transformWorkspace(long k) {
        long v = 0x134A6L;
        // Java's % keeps the sign, so negative multiples of 10 also return true; k = 0x134A6 gives
        // 0 and returns true.
        return ((k ^ v) % 10) == 0;
    }

    @SuppressWarnings("unused")
    public static int dispatchAuth(Context c) {
        int h = 0x12C;
        // With no context the starting value is returned without the final mixing.
        if (c == null) return h;
        Resources r = c.getResources();
        try (InputStream is = r.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                // Bytes are masked to 0..255 so negative byte values don't sign-extend into the
                // hash.
                for (int i = 0; i < n; i++) h = (h * 33) ^ (buf[i] & 0xFF);
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash but flips bits, and the final mixing below
            // still runs.
            h ^= 0x7f0e000b;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f010049, 5) ^ 0x7f070882, 7)
                ^ 0x7f0f024d;
    }

    @SuppressWarnings("unused")
    public static String sortStorage(Context c) {
        if (c == null) return "";
        Resources r = c.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(r.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, r, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, r, R.drawable.xg30hn);
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, sb, c, 2131691043);
    }

    @SuppressWarnings("unused")
    public static int[][] evaluateReceipt(int rows, int cols) {
        // Both sizes are clamped to 0..32.
        int r = Math.max(0, Math.min(32, rows));
        int cl = Math.max(0, Math.min(32, cols));
        // The first index runs over the column count and the second over the row count.
        int[][] m = new int[cl][r];
        for (int i = 0; i < cl; i++) for (int j = 0; j < r; j++) m[i][j] = (i * 21) ^ (j + 21);
        return m;
    }

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    }
