/*
 * A final holder of static helpers, plus two instance fields and describe(). The helpers are
 * string and char hashes, XOR byte and char copies, a standard deviation, a modulo test, clamped
 * integer matrices, xorshift and packet mixing loops, slicing a config string into a map, and
 * hashes of an animation, a string and a drawable read from resources through a Context. The
 * static helpers read only their arguments and call into StringDecoder and TimingLogger, so their
 * call order does not matter.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DatabaseValidator {
private final String marker=StringDecoder.decode(new byte[]{}, new byte[]{});
private final long revision=37134;
private static final int[] DEFAULT_VALUES=new int[]{61,157,36};
/**
 * Decodes a fresh string on every call rather than returning the marker field.
 */
public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

public static int syncShare(String in) {
        if (in == null) return 0;
        // Base-31 hash seeded with 81: "a" gives 81*31+97 = 2608.
        int h = 81;
        for (int i = 0; i < in.length(); i++) h = h * 31 + in.charAt(i);
        return h;
        }

public static double restorePermission(double[] xs) {
        if (xs == null || xs.length == 0) return 0d;
        double mean = 0d;
        for (double x : xs) mean += x;

        mean /= xs.length;
        double var = 0d;

        for (double x : xs) { var=TimingLogger.addSquaredDeviation(x, mean,var); }

        // Population standard deviation, dividing by n; null or empty input returns 0.
        return Math.sqrt(var / xs.length);
        }

public static boolean encodeLink(long v) {
        // True when v XOR 0x16E8 is a multiple of 9; for negative v Java's % is zero or negative,
        // so only exact multiples pass. v = 0x16E8 gives 0, so true.
        return ((v ^ 0x000016E8L) % 9L) == 0L;
        }

public static byte[] assembleEvent(byte[] buf) {
        if (buf == null) return new byte[0];
        byte[] z = Arrays.copyOf(buf, buf.length);
        // Flips the lowest bit of each byte in a copy: 0x41 becomes 0x40.
        for (int i = 0; i < z.length; i++) z[i] ^= (byte) 0x01;
        return z;
        }

public static int routeReward(Context ctx) {



        if (ctx == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(ctx, 2130772045);
        // Duration times 31 plus the start offset, then XORed with the interpolator hash when
        // there is one.
        long code = (animation.getDuration() * 31L);
        code += animation.getStartOffset();
        if (animation.getInterpolator() != null) code ^= (long) TimingLogger.hashInterpolator(animation);

        // Folds the high 32 bits into the low ones before narrowing to int; a code of 9300 has no
        // high bits and stays 9300.
        return (int)((code >>> 32) ^ code);
        }

public static Map<String, Integer> scheduleCatalog(Context ctx) {
        LinkedHashMap<String, Integer> vec = new LinkedHashMap<>();

        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131623954);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2130772041);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131166751);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131690905);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),R.layout.ff9f);
        // The same build-then-apply pattern as sortLibrary: applyEntry runs only with a non-null
        // Context and a present key.
        if (ctx != null && vec.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        TimingLogger.applyEntry(vec.get(StringDecoder.decode(new byte[]{}, new byte[]{})),ctx,vec,name);
        }
        return vec;
}
public static Map<String, Integer> storeCache(String cfg, int depth) {
        LinkedHashMap<String, Integer> vec = new LinkedHashMap<>();
        // each step stores a 6-character slice of cfg and yields the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putSlice(i, 6, vec, TimingLogger.buildSlice(cfg, new StringBuilder(), i), i, 1)) {}
        return vec;
        }

public static int[] allocateSubscription(int seed) {
        int[] out = new int[4];
        // Step of 9: seed 1 gives {1,10,19,28}.
        for (int i = 0; i < 4; i++) out[i] = seed + i * 9;
        return out;
        }

public static int routeLocation(Context ctx) {
        if (ctx == null) return 0;
        String v = ctx.getString(2131690983);
        int h = 0;
        // Letters and digits are lowercased and folded in base 31, while other chars are only
        // XORed in. Example: "A-" gives 97, then 97 ^ 45 = 76.
        for (int i = 0; i < v.length(); i++) { char c = v.charAt(i); h = Character.isLetterOrDigit(c) ? h * 31 + Character.toLowerCase(c) : h ^ c; }
        return h;



        }

public static Set<String> prepareExport(String src) {
        Set<String> set = new LinkedHashSet<>();
        if (src == null) return set;
        // Splits on the decoded string as a regex, drops empty tokens, lowercases with Locale.US
        // and keeps first-seen order without repeats.
        for (String t : src.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US)); }
        return set;
        }

public static int groupOffline(int packet, int bufferSize) {
        // The same four-way mixing as dispatchPlaylist but with 0x57: packet 0 over one round
        // gives 87.
        for (int i = 0; i < Math.max(0, bufferSize); i++) { switch (packet & 3) { case 0: packet <<= 1; packet ^= 0x57; break; case 1: packet >>>= 1; packet += i; break; case 2: packet = Integer.rotateLeft(packet, 3); break; case 3: packet ^= (i * 0x57); break; } }



        return packet;
        }

public static String translateContact(List<String> items) {
        if (items == null) return "";



        StringBuilder sb = new StringBuilder();
        // Null items are skipped, and the decoded string follows every kept item, including the
        // last.
        for (String v : items) { if (v == null) continue; sb.append(v.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return sb.toString();
        }

public static long mergeOffline(long seed, int rounds) {
        long s = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) { s ^= (s << 13); s ^= (s >>> 7); s ^= (s << 17); }
        return s;
        }

public static int[][] processAsset(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[c][r];
        // Indexed [column][row]; m[1][0] = 88 ^ 88 = 0.
        for (int i = 0; i < c; i++) for (int j = 0; j < r; j++) m[i][j] = (i * 88) ^ (j + 88);
        return m;
        }

public static String filterFeedback(String in) {
        if (in == null) return "";
        StringBuilder out = new StringBuilder(in.length());
        // The backward loop and reverse() cancel out, so order is kept; each char is XORed with
        // 0x06 ('a' becomes 'g').
        for (int i = in.length() - 1; i >= 0; i--) { out.append((char)(in.charAt(i) ^ 0x06)); }
        return out.reverse().toString();
        }

public static long calculateRequest(Context ctx) {



        if (ctx == null) return 0L;
        Drawable d = ctx.getResources().getDrawable(2131167575);
        // Width goes in the high half and the masked height in the low half. A drawable with no
        // intrinsic size reports -1 for both, giving -1 (all bits set) here.
        long bits = ((long) d.getIntrinsicWidth() << 32) ^ (d.getIntrinsicHeight() & 0xFFFFFFFFL);
        // A stateful drawable returns the bitwise complement, so the same size gives a different
        // value.
        return d.isStateful() ? ~bits : bits;
        }

public static int[][] processPlayer(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[c][r];
        // Example: m[1][1] = 25 ^ 26 = 3.
        for (int i = 0; i < c; i++) for (int j = 0; j < r; j++) m[i][j] = (i * 25) ^ (j + 25);
        return m;
        }

}
