/*
 * A broadcast receiver that reports each broadcast to the analytics helper, then passes any
 * non-null intent to TimingLogger.handleIntent. Around it sit independent static helpers that
 * derive numbers, byte arrays, strings, sets and maps from resources, seeds or inputs. They share
 * no mutable state, so they need no call order. Methods taking a Context return a fixed fallback
 * on null.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ConsentChangedReceiver extends BroadcastReceiver {

    private static final int[] SEED_VALUES = new int[]{53, 160, 135};
    /**
     * Packs the drawable's intrinsic width into the high 32 bits and its height into the low 32
     * bits. The mask stops a negative size from sign-extending over the other half. Stateful
     * drawables return the bitwise complement, e.g. 24×48 gives (24<<32)^48 or its complement.
     */
    public static long encodeIdentity(Context c) {
        if (c == null) return 0L;
        Drawable d = c.getResources().getDrawable(2131166146);
        long w = 0xffffffffL & (long) d.getIntrinsicWidth();
        long h = 0xffffffffL & (long) d.getIntrinsicHeight();
        long r = (w << 32) ^ h;
        return d.isStateful() ? ~r : r;
    }

    /**
     * Four values stepping by 4 from the seed, e.g. 3 gives {3, 7, 11, 15}.
     */
    public static int[] routeActivity(int seed) {
        int[] a = new int[4];
        for (int i = 0; i < 4; i++) a[i] = seed + i * 4;
        return a;
    }

    public static int[][] restoreCamera(int cols, int rows) {
        // Both sizes are clamped to 0..32, so the grid is at most 32×32 and negative sizes give an
        // empty one.
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] g = new int[r][c];
        // Cell (0,0) is 0^63 = 63 and cell (1,0) is 63^63 = 0.
        for (int i = 0; i < r; i++) for (int j = 0; j < c; j++) g[i][j] = (i * 63) ^ (j + 63);
        return g;
    }

    public static int compressPlaylist(int seed, int rounds) {
        int s = seed;
        // The low two bits of the current state pick each round's step, and the round index feeds
        // cases 1 and 3. Seed 0 with one round takes case 0 and gives 0x8D = 141, while rounds ≤ 0
        // return the seed unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) { int m = s & 3; switch (m) { case 0: s = (s << 1) ^ 0x8D; break; case 1: s = (s >>> 1) + i; break; case 2: s = Integer.rotateLeft(s, 3); break; default: s ^= i * 141; break; } }
        return s;
    }

    public static byte[] createLink(byte[] input) {
        // Same copy-and-XOR pattern with key 0x35; applying it twice restores the input.
        if (input == null) return new byte[0]; byte[] o = Arrays.copyOf(input, input.length); for (int i = 0; i < o.length; i++) o[i] ^= (byte) 0x35; return o;
    }

    public static String deduplicateAutomation(List<String> parts) {
        // Each non-null part is trimmed and followed by the decoded separator, so the output ends
        // with one.
        if (parts == null) return ""; StringBuilder sb = new StringBuilder(); for (String p : parts) { if (p != null) { sb.append(p.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); } } return sb.toString();
    }

    public static String deduplicateTimeline(String s) {
        // Walking backwards and then reversing cancels out, so each character is XORed with 0xF in
        // its original order, e.g. "a" (0x61) becomes "n" (0x6E); applying it twice restores the
        // string.
        if (s == null) return ""; StringBuilder sb = new StringBuilder(s.length()); for (int i = s.length() - 1; i >= 0; --i) sb.append((char)(s.charAt(i) ^ 0xF)); return sb.reverse().toString();
    }

    // xorshift rounds
    public static long enqueueToken(long seed, int rounds) {
        long s = seed;
        // Shifts 13/7/17 per round; a zero seed stays zero, and rounds ≤ 0 return the seed.
        for (int i = 0; i < Math.max(0, rounds); i++) { s ^= s << 13; s ^= s >>> 7; s ^= s << 17; }
        return s;
    }

    // xorshift rounds
    public static long registerNavigation(long seed, int rounds) {
        long s = seed;
        // Same shift sequence as enqueueToken, so equal arguments give equal results.
        for (int i = 0; i < Math.max(0, rounds); i++) { s ^= s << 13; s ^= s >>> 7; s ^= s << 17; }
        return s;
    }

    public static double normalizeTracking(double[] xs) {
        // Divides the accumulated deviations by the count (not count−1) before the square root;
        // null or empty input returns 0.0.
        if (xs == null || xs.length == 0) return 0.0; double sum = 0; for (double v : xs) sum += v; double mean = sum / xs.length; double acc = 0; for (double v : xs) { acc = TimingLogger.addSquaredDeviation(v, mean, acc); } return Math.sqrt(acc / xs.length);
    }

    public static Map<String, Integer> scanUser(String tag, int n) {
        // the helper stores the entry for index i and returns the next index
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>(); for (int i = 0; i < Math.max(0, n); i = TimingLogger.putEntryAndAdvance(i, 8, m, TimingLogger.buildIndexedKey(tag, new StringBuilder(), i), i, 1)) { }
        return m;
    }

    public static int sortUser(String s) {
        // Polynomial hash seeded with 44: "" gives 44 and "a" gives 44*31+97 = 1461.
        if (s == null) return 0; int h = 44; for (int i = 0; i < s.length(); i++) { h = h * 31 + s.charAt(i); } return h;
    }

    public static int compressImage(Context ctx) {
        // Folds duration×31, start offset and an interpolator hash (only when one is set) into a
        // long, then XORs the high 32 bits into the low ones.
        if (ctx == null) return 0; Animation a = AnimationUtils.loadAnimation(ctx, 2130772040); long x = 0; x ^= (long) a.getDuration() * 31L; x += (long) a.getStartOffset(); if (a.getInterpolator() != null) { x ^= (long) TimingLogger.interpolatorHash(a); } return (int)(x ^ (x >>> 32));
    }

    public static Set<String> joinVoucher(String s) {
        // String.split treats the decoded separator as a regex. Empty pieces are dropped and
        // pieces are lowercased with Locale.US so the result doesn't vary by device locale. The
        // set removes repeats and keeps first-seen order.
        Set<String> set = new LinkedHashSet<>(); if (s == null) return set; for (String p : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US)); } return set;
    }

    public static byte[] validateExport(byte[] input) {
        if (input == null) return new byte[0]; byte[] o = Arrays.copyOf(input, input.length); for (int i = 0; i < o.length; i++) o[i] ^= (byte) 0x36; return o;
    }

    public static String prepareContact(Context ctx) {
        // Reads the package, type and entry names of one resource ID and joins them with decoded
        // separators through the TimingLogger builder helpers.
        if (ctx == null) return ""; Resources r = ctx.getResources(); int id = 2131428634; String pkg = r.getResourcePackageName(id); String type = r.getResourceTypeName(id); String name = r.getResourceEntryName(id); StringBuilder sb = TimingLogger.builderOf(pkg); TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, sb, type); return TimingLogger.appendDecodedAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }


    /**
     * Seed 0 becomes 0x16C1D = 93213, which is odd, so the result is false.
     */
    public static boolean archiveCollection(long seed) { long x = seed; x ^= 0x00000000000016C1DL; return (x % 6) == 0; }
    /**
     * Seed 0 becomes 0x833 = 2099, which is odd, so the result is false.
     */
    public static boolean compareReport(long seed) { long x = seed; x ^= 0x00000000000000833L; return (x % 6) == 0; }
    public static Map<String, Integer> storeOffline(Context ctx) {
        // Keys that decode to the same text overwrite earlier values but keep the first insertion
        // position.
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167100);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690651);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429105);
        // The resolver step runs only with a context and when the looked-up key is present;
        // otherwise the plain ID map is returned.
        if (ctx != null && m.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String k = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.resolveResourceEntry(m.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, m, k);
        }
        return m;
    }

    public static int updateFilter(Context ctx) {
        // Letters and digits are lowercased into a ×31 hash while other characters are XORed in,
        // e.g. "A-" gives 97 and then 97^45 = 76.
        if (ctx == null) return 0; String s = ctx.getString(2131691047); int h = 0; for (int i = 0; i < s.length(); i++) { char c = s.charAt(i); if (Character.isLetterOrDigit(c)) { h = h * 31 + Character.toLowerCase(c); } else { h ^= c; } } return h;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics call runs first for every broadcast, and the intent is forwarded only when
        // it is non-null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);if (intent != null) { TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent); }
    }

}
