/*
 * Static helpers that read an Android resource through a Context (a drawable, animation, string,
 * raw stream or resource name) and fold it into a number, string or Bundle, plus helpers that
 * reshape strings, byte arrays, lists and numbers with no Android access. Separators, keys and
 * text come from StringDecoder.decode, and some hashing steps go through TimingLogger. The methods
 * share no mutable state and need no call order. Context-based methods return a fixed fallback
 * when given null.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class CacheSource {

    private final long revision = 96081L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] SEED_VALUES = new int[]{8, 100, 109};

    /**
     * Trims each non-null item and appends the decoded separator after each one, the last
     * included; null items are skipped and a null list yields "".
     */
    public static String calculateTracking(List<String> items) {
        if (items == null) return "";

        StringBuilder acc = new StringBuilder();
        for (String s : items) {
            if (s == null) continue;
            acc.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return acc.toString();
    }

    /**
     * Stores four resource ids under decoded keys, then a fifth value: the constant alone when
     * base is null, otherwise that constant XORed with TimingLogger.hashBundleEntry, which
     * receives the Bundle after the four puts and one string resource.
     */
    public static Bundle assemblePlaylist(Context base) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690383);

        int x = -741164495;

        if (base != null) {
            String s = base.getString(2131690383);
            x ^= TimingLogger.hashBundleEntry(new byte[]{}, new byte[]{}, args, s);
        }

        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), x);
        return args;
    }

    /**
     * With no Context the result is the seed rotated left by 3. With one, the seed becomes a
     * string resource's length plus a constant XOR its hashCode, then is rotated by 5 and mixed
     * with a resource entry name's length before that rotation.
     */
    public static int selectCertificate(Context base) {
        int seed = -508293889;

        if (base != null) {
            String s = base.getString(2131689802);
            seed = s.length() + 1422758625;
            seed ^= s.hashCode();
        }

        if (base != null) {
            String idName = base.getResources().getResourceEntryName(2131167852);
            seed = Integer.rotateLeft(seed, 5) ^ idName.length();
        }

        return Integer.rotateLeft(seed, 3);
    }

    public CacheSource() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Width goes in the high 32 bits and height in the low 32, and a stateful drawable inverts
     * every bit; a drawable with no intrinsic size reports -1, filling its half with ones.
     */
    public static long resolveEditor(Context ctx) {
        if (ctx == null) return 0L;

        Resources res = ctx.getResources();
        Drawable d = res.getDrawable(2131167524);

        long h = ((long) d.getIntrinsicWidth()) << 32;
        // The mask keeps a negative height from sign-extending over the width half.
        h ^= (d.getIntrinsicHeight() & 0xffffffffL);

        return d.isStateful() ? ~h : h;
    }

    /**
     * XORs every byte of a copy with 3, so the input is left as is and applying it twice restores
     * it; null gives an empty array.
     */
    public static byte[] estimateAsset(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 3);
        }
        return out;
    }

    /**
     * True when n XOR 0x6E0F divides by 9, e.g. n = 0x6E0F gives 0, so true; a negative multiple
     * still has remainder 0.
     */
    public static boolean appendProduct(long n) {
        return ((n ^ 0x6E0F) % 9L) == 0;
    }

    /**
     * Four values 9 apart, e.g. base 1 gives 1, 10, 19, 28; large bases wrap on overflow.
     */
    public static int[] enqueueInbox(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = base + (i * 9);
        }
        return out;
    }

    public static String encodeInventory(String s) {
        if (s == null) return "";

        StringBuilder sb = new StringBuilder(s.length());
        // Walking backwards and then reversing the builder keeps the original order, with each
        // char XORed with 4 ('a' becomes 'e').
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            sb.append((char) (c ^ 4));
        }
        return sb.reverse().toString();
    }

    /**
     * String.split treats the decoded delimiter as a regex; empty tokens are dropped, the rest
     * lowercased with Locale.US, and duplicates such as "A" and "a" keep only the first position.
     */
    public static Set<String> deliverCamera(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;

        for (String t : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (t.isEmpty()) continue;
            out.add(t.toLowerCase(Locale.US));
        }

        return out;
    }

    /**
     * Population standard deviation: each value and the mean pass through
     * TimingLogger.accumulateSquaredDeviation, the total is divided by the count, not count minus
     * one, then rooted; null or empty gives 0.
     */
    public static double validateUser(double[] xs) {
        if (xs == null || xs.length == 0) return 0.0d;

        double mean = 0.0d;
        for (double x : xs) {
            mean += x;
        }
        mean /= xs.length;

        double varAcc = 0.0d;
        for (double x : xs) {
            varAcc = TimingLogger.accumulateSquaredDeviation(x, mean, varAcc);
        }

        return Math.sqrt(varAcc / xs.length);
    }

    // Xorshift rounds.
    public static long partitionDashboard(long seed, int rounds) {
        // A zero seed stays zero in every round, and negative rounds count as zero, returning the
        // seed unchanged.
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
     * Sizes are clamped to 0..32 and the table is [rows][cols]; a cell is (i*39) XOR (j+39), so
     * [0][0] is 39 and [1][0] is 0.
     */
    public static int[][] normalizeChannel(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] table = new int[r][c];

        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                int v = (i * 39) ^ (j + 39);
                table[i][j] = v;
            }
        }

        return table;
    }

    /**
     * The low two bits of x pick each step; e.g. x0 = 0, steps = 2: case 0 gives 85, whose low
     * bits are 1, so next comes 85>>>1 + 1 = 43.
     */
    public static int uploadShipment(int x0, int steps) {
        int x = x0;
        int n = Math.max(0, steps);

        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 85;
                    break;

                case 1:
                    x = (x >>> 1) + i;
                    break;

                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;

                default:
                    x ^= (i * 85);
                    break;
            }
        }

        return x;
    }

    // Xorshift rounds.
    public static long filterSession(long seed, int rounds) {
        long state = seed;
        int n = Math.max(0, rounds);

        // Uses the same shifts as partitionDashboard, so equal inputs give equal results.
        for (int i = 0; i < n; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }

        return state;
    }

    /**
     * Same population standard deviation as validateUser, with 0 for null or empty input.
     */
    public static double observeBookmark(double[] xs) {
        if (xs == null || xs.length == 0) return 0.0d;

        double mean = 0.0d;
        for (double x : xs) {
            mean += x;
        }
        mean /= xs.length;

        double varAcc = 0.0d;
        for (double x : xs) {
            varAcc = TimingLogger.accumulateSquaredDeviation(x, mean, varAcc);
        }

        double sd = Math.sqrt(varAcc / xs.length);
        return sd;
    }

    public static String convertReport(String s) {
        if (s == null) return "";

        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            // As in encodeInventory the order is kept; each char is XORed with 6 ('a' becomes
            // 'g').
            sb.append((char) (c ^ 6));
        }

        return sb.reverse().toString();
    }

    /**
     * Behaves like calculateTracking: trimmed non-null items, each followed by the decoded
     * separator.
     */
    public static String refreshComment(List<String> items) {
        if (items == null) return "";

        StringBuilder acc = new StringBuilder();
        for (String s : items) {
            if (s == null) continue;
            acc.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return acc.toString();
    }

    public static Map<String, Integer> restoreMetadata(String base, int n) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int limit = Math.max(0, n);

        for (int i = 0; i < limit; ) {
            // The index advances only by what putIndexedEntry returns, so the loop ends once that
            // value reaches limit; keys come from indexedKey with base and i, kept in insertion
            // order.
            i = TimingLogger.putIndexedEntry(i, 6, out, TimingLogger.indexedKey(base, new StringBuilder(), i), i, 1);
        }

        return out;
    }

    public static Set<String> storeProfile(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;

        // Same splitting, lowercasing and de-duplication as deliverCamera.
        for (String t : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (t.isEmpty()) continue;
            out.add(t.toLowerCase(Locale.US));
        }

        return out;
    }

    // Hashes the bytes of a raw resource, then scrambles the result.
    public static int groupPlaylist(Context base) {
        // A null Context returns 326 at once, skipping the rotations the other paths get.
        if (base == null) return 326;

        int acc = 326;
        Resources res = base.getResources();

        try (InputStream is = res.openRawResource(2131623950)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Multiply-by-33 hash over unsigned bytes; & 0xFF stops negative bytes from
                    // sign-extending.
                    acc = (acc * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash, flips it with a constant, and still gets the
            // rotations below.
            acc ^= 0x7F0E000E;
        }

        acc = Integer.rotateLeft(acc, 3) ^ 0x7F010045;
        acc = Integer.rotateLeft(acc, 5) ^ 0x7F0703F2;
        acc = Integer.rotateLeft(acc, 7) ^ 0x7F0F020A;
        return acc;
    }

    /**
     * Polynomial hash seeded with 89: "" gives 89, "a" gives 31*89+97 = 2856, null gives 0;
     * overflow wraps.
     */
    public static int combineFilter(String s) {
        if (s == null) return 0;

        int h = 89;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }

        return h;
    }

    /**
     * Like normalizeChannel with 60 for 39, so [0][0] is 60 and [1][0] is 0.
     */
    public static int[][] schedulePreference(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] table = new int[r][c];

        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                int v = (i * 60) ^ (j + 60);
                table[i][j] = v;
            }
        }

        return table;
    }

    /**
     * Same hash seeded with 37: "a" gives 31*37+97 = 1244.
     */
    public static int selectPermission(String s) {
        if (s == null) return 0;

        int h = 37;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }

        return h;
    }

    /**
     * Same state machine as uploadShipment with 46; base 0, steps 2: 0 becomes 46, low bits 2,
     * rotated left by 3 to 368.
     */
    public static int compareSession(int base, int steps) {
        int x = base;
        int n = Math.max(0, steps);

        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 46;
                    break;

                case 1:
                    x = (x >>> 1) + i;
                    break;

                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;

                default:
                    x ^= (i * 46);
                    break;
            }
        }

        return x;
    }

    /**
     * Builds the resource's full name from package, type and entry name via TimingLogger helpers;
     * an unknown id makes the lookups throw Resources.NotFoundException.
     */
    public static String checkInvoice(Context ctx) {
        if (ctx == null) return "";

        Resources res = ctx.getResources();
        int id = 2131427997;

        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String name = res.getResourceEntryName(id);

        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Computes 31*duration + start offset (300 ms and 0 give 9300), XORs in interpolatorHash when
     * an interpolator is set, then folds the 64 bits into an int.
     */
    public static int aggregateHistory(Context ctx) {
        if (ctx == null) return 0;

        Animation a = AnimationUtils.loadAnimation(ctx, 2130772037);

        long acc = 31;
        acc = acc * a.getDuration() + a.getStartOffset();

        if (a.getInterpolator() != null) {
            acc ^= (long) TimingLogger.interpolatorHash(a);
        }

        int packed = (int) (acc ^ (acc >>> 32));
        return packed;
    }
}
