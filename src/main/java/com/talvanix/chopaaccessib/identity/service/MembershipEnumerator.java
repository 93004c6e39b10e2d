/*
 * Static helpers that turn plain arguments or app resources into hashes, small arrays, collections
 * and strings. No method writes any field, and no call order is required. The numeric helpers
 * depend only on their arguments: xorshift and state-machine mixers, seeded string hashes, clamped
 * grids, step arrays and remainder tests. The Context-based helpers read strings, drawables,
 * animations or resource names, and fall back to a constant or an empty result when the Context is
 * null. The separators, keys and map insertion are delegated to StringDecoder and TimingLogger, so
 * those calls decide the exact text and map contents.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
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

public final class MembershipEnumerator {

    private static final int[] WEIGHTS = {0x59, 0x4B, 0x50};
    private final long revision = 43841L;
    /**
     * Decoded once, when each instance is constructed. describe() decodes again on every call
     * instead of reading this field.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns four values spaced by three, starting at base. For example, base 5 gives {5, 8, 11,
     * 14}. A base near Integer.MAX_VALUE wraps around.
     */
    public static int[] allocateCart(int base) {
        int[] s = new int[4];
        for (int i = 0; i < 4; i++) s[i] = base + i * 3;
        return s;
    }

    /**
     * Applies the 13/7/17 xorshift step once per round. Zero or negative rounds return seed
     * unchanged. A zero seed stays zero, because every shift and XOR of zero is zero.
     */
    public static long appendUser(long seed, int rounds) {
        long h = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            h ^= h << 13;
            h ^= h >>> 7;
            h ^= h << 17;
        }
        return h;
    }

    /**
     * Mixes the hash and length of one string resource with the length of a drawable's entry name.
     * A null Context skips both reads and starts from a fixed constant, so the result is then
     * always the same.
     */
    public static int archiveDashboard(Context ctx) {
        int a;
        if (ctx != null) {
            String s1 = ctx.getString(2131691363);
            a = s1.hashCode() ^ (s1.length() + 1425968427);
        } else {
            a = -508190347;
        }
        if (ctx != null) {
            String s2 = ctx.getResources().getResourceEntryName(R.drawable.oqua);
            a = Integer.rotateLeft(a, 5) ^ s2.length();
        }
        return Integer.rotateLeft(a, 3);
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32 bits. For
     * example, 24 by 24 gives 0x0000001800000018. The mask keeps a height of -1 from filling the
     * high half. A stateful drawable returns the bitwise complement.
     */
    public static long copyCamera(Context r) {
        if (r == null) return 0L;
        Drawable d = r.getResources().getDrawable(R.drawable.xgscp7);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        long packed = ((long) w << 32) ^ ((long) h & 0xFFFF_FFFFL);
        return d.isStateful() ? ~packed : packed;
    }

    /**
     * Trims each non-null item and appends a decoded string after it, so the output ends with that
     * string whenever any item is kept. Null items are skipped, and a null list gives "".
     */
    public static String copyComment(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            if (s == null) continue;
            b.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b.toString();
    }

    /**
     * The mean needs a full first pass, because every TimingLogger call in the second pass takes
     * it as an argument. The accumulated result is divided by the count, not the count minus one,
     * before the square root. Null or empty input returns 0.0 and avoids a division by zero.
     */
    public static double decodeContact(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double s = 0.0;
        for (double v : values) s += v;
        double mean = s / values.length;
        double acc = 0.0;
        for (double v : values) acc = TimingLogger.addSquaredDeviation(v, mean, acc);
        return Math.sqrt(acc / values.length);
    }

    /**
     * Same sequence as allocateCart. Base 0 gives {0, 3, 6, 9}.
     */
    public static int[] downloadAutomation(int base) {
        int[] s = new int[4];
        for (int i = 0; i < 4; i++) s[i] = base + i * 3;
        return s;
    }

    /**
     * Same xorshift loop as appendUser, so equal arguments give equal results.
     */
    public static long formatCollection(long seed, int rounds) {
        long h = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            h ^= h << 13;
            h ^= h >>> 7;
            h ^= h << 17;
        }
        return h;
    }

    /**
     * Same behaviour as copyComment: null items are skipped and a decoded string follows each kept
     * item.
     */
    public static String formatVideo(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            if (s == null) continue;
            b.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b.toString();
    }

    /**
     * Returns a copy with every byte XORed with 0x11, so the input array is left as it was.
     * Applying it twice restores the original bytes. Null gives an empty array.
     */
    public static byte[] indexVideo(byte[] data) {
        if (data == null) return new byte[0];
        byte[] o = Arrays.copyOf(data, data.length);
        for (int i = 0; i < o.length; i++) o[i] ^= 0x11;
        return o;
    }

    /**
     * Clamps both sizes to 0..32, so negative sizes give empty arrays. Cells are filled row by row
     * with g[y][x] = (y*11) ^ (x+11). For example, g[0][0] = 11 and g[1][0] = 11 ^ 11 = 0.
     */
    public static int[][] mergeAttachment(int wc, int hc) {
        int w = Math.max(0, Math.min(32, wc));
        int h = Math.max(0, Math.min(32, hc));
        int[][] g = new int[h][w];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) g[y][x] = (y * 11) ^ (x + 11);
        return g;
    }

    /**
     * The loop body is empty because TimingLogger.putAndAdvance performs each insertion and
     * returns the next index. The loop ends only once that index reaches count, and a count of
     * zero or less returns an empty map.
     */
    public static Map<String, Integer> partitionConsent(String prefix, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count);
             i = TimingLogger.putAndAdvance(i, 8, m, TimingLogger.buildIndexedKey(prefix, new StringBuilder(), i), i, 1)) {}
        return m;
    }

    /**
     * Same pattern as partitionConsent, but passes 9 instead of 8 to putAndAdvance.
     */
    public static Map<String, Integer> prepareConfig(String prefix, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count);
             i = TimingLogger.putAndAdvance(i, 9, m, TimingLogger.buildIndexedKey(prefix, new StringBuilder(), i), i, 1)) {}
        return m;
    }

    /**
     * Polynomial hash in the style of String.hashCode, but seeded with 0x59. An empty string gives
     * 89, and "a" gives 31*89 + 97 = 2856.
     */
    public static int prepareLocation(String s) {
        if (s == null) return 0;
        int h = 0x59;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h;
    }

    /**
     * Java's % keeps the sign of the dividend, but a zero remainder still means divisible. For
     * example, value 0x5636 XORs to 0 and returns true.
     */
    public static boolean prepareSecurity(long value) {
        return (value ^ 0x5636L) % 7L == 0;
    }

    /**
     * The low two bits of the current h choose each round's step, so every step depends on the
     * rounds before it. For example, a=4 with one round: 4 & 3 = 0, giving (4 << 1) ^ 5 = 13.
     */
    public static int publishSubscription(int a, int rounds) {
        int h = a;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (h & 3) {
                case 0: h = (h << 1) ^ 5; break;
                case 1: h = (h >>> 1) + i; break;
                case 2: h = Integer.rotateLeft(h, 3); break;
                default: h ^= (i * 5);
            }
        }
        return h;
    }

    /**
     * True when value XOR 0x639E is a multiple of 10. Passing 0x639E itself gives 0 and returns
     * true.
     */
    public static boolean rebuildSession(long value) {
        return (value ^ 0x639EL) % 10L == 0;
    }

    /**
     * Letters and digits are lowercased and folded in with 31*h, so case does not change the
     * result. Any other character is only XORed in and does not shift earlier characters.
     */
    public static int registerFile(Context r) {
        if (r == null) return 0;
        String s = r.getString(2131691307);
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            h = Character.isLetterOrDigit(c) ? 31 * h + Character.toLowerCase(c) : (h ^ c);
        }
        return h;
    }

    /**
     * Combines the animation's duration and start offset as duration*31 + offset. XORs in the
     * TimingLogger value only when an interpolator is set. Folds the high 32 bits into the low
     * ones for the int result.
     */
    public static int registerPlaylist(Context ctx) {
        if (ctx == null) return 0;
        Animation a = AnimationUtils.loadAnimation(ctx, 2130772044);
        long v = (long) a.getDuration();
        v = v * 31L + (long) a.getStartOffset();
        if (a.getInterpolator() != null) v ^= (long) TimingLogger.hashInterpolator(a);
        return (int) (v ^ (v >>> 32));
    }

    /**
     * String.split treats the decoded string as a regular expression. Empty pieces are dropped,
     * and Locale.US keeps the lowercasing independent of the device locale. The LinkedHashSet
     * drops duplicates and keeps the order in which tokens first appear.
     */
    public static Set<String> resolveConfig(String s) {
        Set<String> r = new LinkedHashSet<>();
        if (s == null) return r;
        for (String t : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!t.isEmpty()) r.add(t.toLowerCase(Locale.US));
        }
        return r;
    }

    /**
     * Same copy-and-XOR scheme as indexVideo, using 0x4A. The input is untouched, and a second
     * call restores it.
     */
    public static byte[] sortStatus(byte[] data) {
        if (data == null) return new byte[0];
        byte[] o = Arrays.copyOf(data, data.length);
        for (int i = 0; i < o.length; i++) o[i] ^= 0x4A;
        return o;
    }

    /**
     * Walks the string backwards, XORing each char with 0x04, and then reverses the builder, so
     * the result keeps the original order. For example, "a" (0x61) becomes "e" (0x65).
     */
    public static String syncBackup(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) b.append((char) (s.charAt(i) ^ 0x04));
        return b.reverse().toString();
    }

    /**
     * Reads the package, type and entry name of one resource id, and hands them to TimingLogger in
     * that order. An unknown id makes Resources throw NotFoundException.
     */
    public static String transformPreference(Context r) {
        if (r == null) return "";
        Resources res = r.getResources();
        String p = res.getResourcePackageName(2131429003);
        String t = res.getResourceTypeName(2131429003);
        String n = res.getResourceEntryName(2131429003);
        StringBuilder b = TimingLogger.newBuilder(p);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, b, t);
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, b, n);
    }

    /**
     * Keys that decode to equal strings overwrite earlier entries, so the map can hold fewer than
     * five ids. applyResourceEntry runs only with a non-null Context and only when the decoded
     * lookup key is present.
     */
    public static Map<String, Integer> transformShipment(Context r) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167293);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690665);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428592);
        if (r != null && m.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String k = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResourceEntry(m.get(StringDecoder.decode(new byte[]{}, new byte[]{})), r, m, k);
        }
        return m;
    }

    /**
     * Same hash as prepareLocation, but seeded with 0x41, so an empty string gives 65.
     */
    public static int uploadCredential(String s) {
        if (s == null) return 0;
        int h = 0x41;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
