/*
 * Static helpers that each turn their input on their own into a hash, a key set, a map, a string
 * or an array, using xorshift rounds, string hashes, fixed XOR masks and reads of resources
 * through the given Context. No method calls another method of the class, and no static state is
 * shared, so calls can be made in any order. The instance fields are set once and are never read
 * by the class's own methods. Every Context-taking method returns a neutral value (false, 0, an
 * empty or decoded string) when the Context is null.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class PreferenceInteractor {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 92595L;

    private static final int[] DEFAULT_VALUES = {9, 69, 178};


    public PreferenceInteractor() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Counts four signals: three resource checks where the helper reports false, and one string
     * resource that is not empty. It returns true when at least two of them hold. getString throws
     * Resources.NotFoundException rather than returning empty if the id is missing.
     */
    public static boolean bindPlayer(Context context) {
        if (context == null) return false;
        int score = 0;
        score += !PerfLogger.hasResource(context, 2131623948) ? 1 : 0;
        score += !PerfLogger.hasResource(context, 2130772042) ? 1 : 0;
        score += !PerfLogger.hasResource(context, R.drawable.xgo2ww) ? 1 : 0;
        score += !context.getString(2131691244).isEmpty() ? 1 : 0;
        return score >= 2;
    }

    /**
     * Input 0xdb1e gives v = 0, so it returns true. Java's % keeps the sign, but a zero remainder
     * still means a multiple of 4 for negative v as well.
     */
    public static boolean sortContent(long input) {
        long v = input ^ 0xdb1eL;
        return v % 4L == 0L;
    }

    /**
     * Runs xorshift steps 13/7/17 on the full 64 bits. A seed of 0 stays 0, and zero or negative
     * rounds return the seed unchanged.
     */
    public static long decompressBilling(long seed, int rounds) {
        long x = seed;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Empty pieces are dropped and the rest are lowercased with Locale.US. The set keeps the
     * first-seen order and drops repeats, so "A,a" style input yields one entry.
     */
    public static Set<String> weaveInbox(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * resolveRefs is true, so a reference is followed to its final value. The type goes in the
     * high 32 bits and the data, masked to unsigned, in the low 32 bits.
     */
    public static long compareStorage(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131167106, tv, true);
        long x = (((long) tv.type) << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) x ^= tv.string.toString().hashCode();
        return x;
    }

    /**
     * If two decoded keys are equal, the later put replaces the value but keeps the earlier
     * insertion position.
     */
    public static Map<String, Integer> foldProfile(Context context) {
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166453);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691171);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429265);
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String k = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer id = out.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PerfLogger.applyValue(id, context, out, k);
        }
        return out;
    }

    public static Map<String, Integer> composeTheme(String seed, int limit) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // A negative limit clamps to 0, so the helper is never called and the map stays empty.
        int n = Math.max(0, limit);
        // the helper stores the built key and returns the next index
        for (int i = 0; i < n; i = PerfLogger.putAndAdvance(i, 16, out, PerfLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * The separator is appended after every non-null item, including the last one. Null items are
     * skipped entirely.
     */
    public static String convertVoucher(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String it : items) {
            if (it != null) {
                sb.append(it.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String catalogQueue(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads 20 big-endian bytes, 4+4+8+4. A shorter resource throws EOFException, which the
        // IOException handler catches. Try-with-resources closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            int first = in.readInt();
            int second = in.readInt();
            long longValue = in.readLong();
            int third = in.readInt();
            // The output order differs from the read order: first in hex, second and third in
            // decimal, then the long in hex.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + third + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The helper folds each value against the mean into var. The result divides by the count, not
     * the count minus one.
     */
    public static double evaluateBackup(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = PerfLogger.accumulateSquare(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Each pass picks a branch from the current low two bits. Seed 4 with one iteration: 4&3 = 0,
     * so (4<<1)^0xAA = 8^170 = 162.
     */
    public static int deduplicateCollection(int seed, int iterations) {
        int x = seed;
        int n = Math.max(0, iterations);
        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0xAA; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 0xAA); break;
            }
        }
        return x;
    }

    /**
     * Polynomial hash seeded with 93 that wraps on overflow. "a" gives 93*31+97 = 2980, and null
     * gives 0.
     */
    public static int loadResponse(String s) {
        if (s == null) return 0;
        int h = 93;
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    public static int archiveReport(int seed, int iterations) {
        int x = seed;
        int n = Math.max(0, iterations);
        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0xA4; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 0xA4); break;
            }
        }
        return x;
    }

    /**
     * Same scheme seeded with 45, so "a" gives 45*31+97 = 1492.
     */
    public static int mapActivity(String s) {
        if (s == null) return 0;
        int h = 45;
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    /**
     * For seed 0 it returns {0, 12, 24, 36}. int overflow wraps.
     */
    public static int[] mergeGallery(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = seed + (i * 12);
        return out;
    }

    /**
     * Computes the same value as evaluateBackup for the same array.
     */
    public static double normalizeCamera(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = PerfLogger.accumulateSquare(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Letters and digits are folded in lowercase with *31, and other characters are XORed in. "A-"
     * gives 97, then 97^45 = 76.
     */
    public static int checkPlayer(Context context) {
        if (context == null) return 0;
        String digest = context.getString(2131690463);
        int sum = 0;
        for (int i = 0; i < digest.length(); i++) {
            char c = digest.charAt(i);
            if (Character.isLetterOrDigit(c)) sum = sum * 31 + Character.toLowerCase(c);
            else sum ^= c;
        }
        return sum;
    }

    /**
     * Walks backwards and then reverses again, so the net effect is each char XOR 0x09 in place:
     * "a" (0x61) becomes "h" (0x68). Calling it twice restores the input.
     */
    public static String scheduleTheme(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ (char) 0x09));
        return sb.reverse().toString();
    }

    /**
     * Both sizes clamp to the range 0..32. For cell r=1, c=0: (1*5)^(0+5) = 0.
     */
    public static int[][] groupCredential(int cols, int rows) {
        int w = Math.max(0, Math.min(32, cols));
        int h = Math.max(0, Math.min(32, rows));
        int[][] m = new int[h][w];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                m[r][c] = (r * 5) ^ (c + 5);
            }
        }
        return m;
    }

    /**
     * Works on a copy, so the caller's array is left as it was. A second call with 0x7E restores
     * the original bytes.
     */
    public static byte[] bindStorage(byte[] in) {
        if (in == null) return new byte[0];
        byte[] out = Arrays.copyOf(in, in.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x7E;
        }
        return out;
    }
}
