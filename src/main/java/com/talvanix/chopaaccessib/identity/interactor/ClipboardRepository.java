/*
 * Static helpers that turn resources, strings, byte arrays or seeds into numbers, byte arrays,
 * strings or maps, with one instance method returning a decoded string. The helpers share no
 * mutable state and call none of each other, so they can be called in any order. The three that
 * take a Context read app resources, and a null context gives a fixed fallback.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ClipboardRepository {

    /**
     * Decoded once for each new instance.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 63930L;

    private static final int[] WEIGHTS = new int[]{83, 57, 140};
    /**
     * Hashes a string resource mixed with its length, then mixes in the length of a drawable's
     * entry name. A null context skips both resource reads and starts from a fixed value. Either
     * way the result is rotated left by 3.
     */
    public static int encryptBookmark(Context c) {
        int h;
        if (c != null) { String s = c.getString(2131691161); h = s.hashCode() ^ (s.length() + 1422310768); } else { h = -508308336; }
        if (c != null) { Resources r = c.getResources(); String n = r.getResourceEntryName(R.drawable.xgbyhn); h = Integer.rotateLeft(h, 5) ^ n.length(); }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * Returns four values stepping by 4, e.g. seed 10 gives {10, 14, 18, 22}; overflow wraps
     * silently.
     */
    public static int[] groupLibrary(int seed) {
        int[] a = new int[4];
        for (int i = 0; i < 4; i++) a[i] = seed + i * 4;
        return a;
    }

    /**
     * XORs a copy with 0x59, so the caller's array is untouched and applying it twice restores the
     * input; null yields an empty array.
     */
    public static byte[] publishToken(byte[] input) {
        if (input == null) return new byte[0]; byte[] o = Arrays.copyOf(input, input.length); for (int i = 0; i < o.length; i++) o[i] ^= (byte) 0x59; return o;
    }

    /**
     * The LinkedHashMap keeps entries in index order, and n ≤ 0 returns an empty map.
     */
    public static Map<String, Integer> readCertificate(String tag, int n) {
        // the helper stores the entry for index i and returns the next index
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>(); for (int i = 0; i < Math.max(0, n); i = TimingLogger.putEntryAndAdvance(i, 14, m, TimingLogger.buildIndexedKey(tag, new StringBuilder(), i), i, 1)) { }
        return m;
    }

    public static int reconcileComment(String s) {
        // Polynomial hash seeded with 31: null gives 0, "" gives 31, "a" gives 31*31+97 = 1058.
        if (s == null) return 0; int h = 31; for (int i = 0; i < s.length(); i++) { h = h * 31 + s.charAt(i); } return h;
    }

    public static int syncMembership(Context ctx) {
        if (ctx == null) return 315;
        Resources r = ctx.getResources();
        int acc = 0x013F;
        // Streams the raw resource in 256-byte chunks, folding each unsigned byte in as acc*33 ^
        // b. An IOException flips acc by a constant instead of failing, and the fixed rotate/XOR
        // finish still runs.
        try (InputStream in = r.openRawResource(2131623954)) {
            byte[] buf = new byte[256]; int n; while ((n = in.read(buf)) != -1) { for (int i = 0; i < n; i++) acc = (acc * 33) ^ (buf[i] & 0xFF); }
        } catch (IOException ignored) { acc ^= 0x7f0e0012; }
        acc = Integer.rotateLeft(acc, 3);
        acc ^= 0x7f01004d; acc = Integer.rotateLeft(acc, 5);
        acc ^= 0x7f0707ed; acc = Integer.rotateLeft(acc, 7);
        acc ^= 0x7f0f0477; return acc;
    }

    public static String formatReceipt(List<String> parts) {
        // Trims each non-null part and appends the decoded separator after every one, including
        // the last; null parts are skipped and a null list gives "".
        if (parts == null) return ""; StringBuilder sb = new StringBuilder(); for (String p : parts) { if (p != null) { sb.append(p.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); } } return sb.toString();
    }

    /**
     * Seed 0 becomes 0xA689 = 42633, which is divisible by 3, so the result is true.
     */
    public static boolean archiveArchive(long seed) { long x = seed; x ^= 0x00000000000A689L; return (x % 3) == 0; }
    /**
     * Decodes anew on each call rather than returning the marker field.
     */
    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

}
