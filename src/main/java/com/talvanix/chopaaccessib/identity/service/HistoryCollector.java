/*
 * Gathers independent static helpers: integer and long mixers, byte and character XOR transforms,
 * string splitting and joining, bounded numeric grids, and probes that read Android resources
 * through a Context. The methods share no state and none uses another's result, so they can be
 * called in any order. Separators and map keys come from unnamed.StringDecoder, and several steps
 * hand work to unnamed.TimingLogger.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Miscellaneous helpers (numeric mixing, byte munging,
 * resource lookups).
 */
public final class HistoryCollector {

    private final String marker = unnamed.StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private final long   revision = 80053L;
    private static final int[] STATE_TABLE = {
            7, 0x6B, 0x62
    };

    public HistoryCollector() { /* utility holder */ }

    /**
     * Decodes a new string on each call instead of returning the marker field.
     */
    public String describe() {
        return unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }

    /**
     * Population standard deviation: the mean comes first, then each value, the mean and the
     * running total go to the helper, and the total is divided by the count, not count minus one,
     * before the square root. Null or empty input returns 0.0 instead of dividing by zero.
     */
    public static double deliverOffline(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = unnamed.TimingLogger.accumulateVariance(
                    v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Xorshift with shifts 13, 7 and 17 on the full 64 bits; a zero seed stays zero, and negative
     * rounds count as none.
     */
    public static long decompressCheckout(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * XORs a copy of each byte with 0x67, so 0x00 becomes 0x67; applying it twice restores the
     * input.
     */
    public static byte[] collectBookmark(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x67;
        return out;
    }

    /**
     * The loop body is empty; all progress happens in the update clause, so the map is filled only
     * as a side effect of advance. A factor of zero or less leaves the map empty.
     */
    public static Map<String, Integer> composeLink(String source, int factor) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper receives the parsed segment and the map, and returns the next index
        for (int i = 0; i < Math.max(0, factor); i = unnamed.TimingLogger.advance(i, 6, out,
                unnamed.TimingLogger.parseSegment(source, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Same walk as composeLink but passes 8 instead of 6 to advance.
     */
    public static Map<String, Integer> deliverReward(String source, int factor) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper receives the parsed segment and the map, and returns the next index
        for (int i = 0; i < Math.max(0, factor); i = unnamed.TimingLogger.advance(i, 8, out,
                unnamed.TimingLogger.parseSegment(source, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Builds seed, seed+8, seed+16 and seed+24, so seed 5 gives {5, 13, 21, 29}; large seeds wrap
     * on int overflow.
     */
    public static int[] scheduleCart(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = (seed + i * 8);
        }
        return out;
    }

    /**
     * Java's remainder keeps the dividend's sign, but only an exact multiple of three matters
     * here; value 0x33F0 XORs to 0 and returns true.
     */
    public static boolean decodeQueue(long value) {
        return ((value ^ 0x33F0L) % 3L) == 0L;
    }

    /**
     * A separator follows every non-null part, the last one included; null parts are skipped
     * entirely.
     */
    public static String routeAsset(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) sb.append(p.trim()).append(unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String filterGallery(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Walking backwards and reversing at the end leaves the characters in input order, each
        // XORed with 0x04, so "a" becomes "e".
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x04));
        }
        return sb.reverse().toString();
    }

    public static String verifyResponse(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Same as filterGallery with 0x11, so "a" becomes "p".
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x11));
        }
        return sb.reverse().toString();
    }

    public static byte[] checkContact(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x03;
        return out;
    }

    /**
     * String.split treats the decoded separator as a regular expression and drops trailing empty
     * tokens; leading empties are skipped below. The LinkedHashSet keeps first-seen order and
     * folds duplicates that differ only in case, since tokens are lowercased with Locale.US.
     */
    public static Set<String> formatConsent(String source) {
        Set<String> segments = new LinkedHashSet<>();
        if (source == null) return segments;
        String[] tokens = source.split(
                unnamed.StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
        for (String t : tokens) {
            if (!t.isEmpty()) segments.add(t.toLowerCase(java.util.Locale.US));
        }
        return segments;
    }

    /**
     * True when the XOR with 0xB708 is a multiple of ten; 0xB708 itself gives 0 and passes.
     */
    public static boolean checkRequest(long value) {
        return ((value ^ 0xB708L) % 10L) == 0L;
    }

    /**
     * Each round picks a step from the low two bits of the current value. Seed 0 with two rounds:
     * case 0 gives 0x11 = 17, then 17 has low bits 1, so 17>>>1 plus 1 gives 9.
     */
    public static int writeAttachment(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x03) {
                case 0: value = (value << 1) ^ 0x11; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value = value ^ (i * 17); break;
            }
        }
        return value;
    }

    /**
     * Width and height are clamped to 0..32, so the grid is at most 32x32 and never
     * negative-sized. Cell (0,0) is 0^76 = 76, while (1,0) is 76^76 = 0.
     */
    public static int[][] appendDatabase(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 76) ^ (x + 76);
            }
        }
        return grid;
    }

    /**
     * Same layout with 35: (0,0) is 35 and (1,0) is 0.
     */
    public static int[][] encryptInventory(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 35) ^ (x + 35);
            }
        }
        return grid;
    }

    /**
     * Five keyed resource ids go in; when ctx is non-null and the looked-up key is present,
     * addEntry receives that key's id, the context, the map and a key. The map is returned whether
     * or not that call runs.
     */
    public static Map<String, Integer> foldFulfillment(Context ctx) {
        LinkedHashMap<String, Integer> meta = new LinkedHashMap<>();
        meta.put(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                2131623945);
        meta.put(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                R.anim.xgj2);
        meta.put(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                R.drawable.xg6u30);
        meta.put(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                2131691085);
        meta.put(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                R.layout.xgylx6);
        if (ctx != null && meta.containsKey(unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{}))) {
            String k = unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            unnamed.TimingLogger.addEntry(meta.get(unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{})), ctx,
                    meta, k);
        }
        return meta;
    }

    /**
     * DataInputStream reads big-endian: two ints, a long and an int, 20 bytes in all. The output
     * order differs from the read order: i in hex, then j and k in decimal, then l in hex. A
     * resource shorter than 20 bytes raises EOFException, which the catch turns into the fallback
     * string; try-with-resources closes the stream either way.
     */
    public static String createIdentity(Context ctx) {
        if (ctx == null) return unnamed.StringDecoder.decode(
                new byte[]{}, new byte[]{});
        try (DataInputStream in = new DataInputStream(
                ctx.getResources().openRawResource(2131623946))) {
            int i = in.readInt();
            int j = in.readInt();
            long l = in.readLong();
            int k = in.readInt();
            return Integer.toHexString(i) + unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{})
                    + j + unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{})
                    + k + unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{})
                    + Long.toHexString(l);
        } catch (IOException ignored) {
            return unnamed.StringDecoder.decode(
                    new byte[]{}, new byte[]{});
        }
    }

    /**
     * Letters and digits fold in lowercase with a 31 multiplier, and other characters are XORed
     * in: "A-" gives 97, then 97^45 = 76. An empty label yields 0.
     */
    public static int validateLocation(Context ctx) {
        if (ctx == null) return 0;
        String label = ctx.getString(2131691161);
        int hash = 0;
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 31 + Character.toLowerCase(c);
            } else {
                hash = hash ^ c;
            }
        }
        return hash;
    }

    /**
     * Same round structure as writeAttachment with 0x54 and 84; seed 0 for one round gives 84.
     */
    public static int catalogFeedback(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x03) {
                case 0: value = (value << 1) ^ 0x54; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value = value ^ (i * 84); break;
            }
        }
        return value;
    }

    /**
     * Width fills the high 32 bits and height the low 32; the mask turns -1, returned when there
     * is no intrinsic size, into 0xFFFFFFFF instead of sign-extending it. Stateful drawables
     * return the bitwise complement.
     */
    public static long groupNetwork(Context ctx) {
        if (ctx == null) return 0L;
        Drawable d = ctx.getResources().getDrawable(2131166214);
        long v = (((long) (d.getIntrinsicWidth() & 0xFFFFFFFFL)) << 32)
                ^ (d.getIntrinsicHeight() & 0xFFFFFFFFL);
        return d.isStateful() ? ~v : v;
    }

    /**
     * Four checks each add one point: three when hasResource reports false, one when the string is
     * non-empty. Any two of them make the result true.
     */
    public static boolean checkInventory(Context ctx) {
        if (ctx == null) return false;
        int score = 0;
        if (!unnamed.TimingLogger.hasResource(ctx, 2131623953)) score++;
        if (!unnamed.TimingLogger.hasResource(ctx, 2130772037)) score++;
        if (!unnamed.TimingLogger.hasResource(ctx, 2131167806)) score++;
        if (!ctx.getString(2131691502).isEmpty()) score++;
        return score >= 2;
    }

    public static Set<String> mergeStatus(String source) {
        Set<String> segments = new LinkedHashSet<>();
        if (source == null) return segments;
        String[] tokens = source.split(
                unnamed.StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
        for (String t : tokens) {
            if (!t.isEmpty()) segments.add(t.toLowerCase(java.util.Locale.US));
        }
        return segments;
    }

    public static long writeAccount(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Polynomial hash seeded with 0x5B (91): "a" gives 91*31+97 = 2918, the empty string gives 91,
     * and null gives 0.
     */
    public static int combineConsent(String source) {
        if (source == null) return 0;
        int h = 0x5B;
        for (int i = 0; i < source.length(); i++) {
            h = h * 31 + source.charAt(i);
        }
        return h;
    }

    /**
     * Duration times 31 plus start offset, XORed with the interpolator hash when an interpolator
     * is set, then folded by XORing the high 32 bits into the low. A 300 ms duration with no
     * offset and no interpolator gives 9300.
     */
    public static int decodeUser(Context ctx) {
        if (ctx == null) return 0;
        Animation a = AnimationUtils.loadAnimation(
                ctx,
                2130772040);
        long v = a.getDuration() * 31L + a.getStartOffset();
        if (a.getInterpolator() != null) {
            v ^= unnamed.TimingLogger.interpolatorHash(a);
        }
        return (int) (v ^ (v >>> 32));
    }
}
