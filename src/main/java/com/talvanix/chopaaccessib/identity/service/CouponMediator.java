/*
 * Groups independent static helpers that turn inputs or app resources into strings, hashes,
 * integer arrays, a map, a token set and a bundle. The static methods read no field and share no
 * state, so they can be called in any order. Several hand their partial results, such as a
 * StringBuilder, a map or a bundle, to TimingLogger helpers, and many string values come from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.identity.service;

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

public final class CouponMediator {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 50380L;
    private static final int[] SEED_VALUES = new int[]{57, 124, 108};

    // Assemble text from resource type and entry data
    public static String aggregateReport(Context context) {
        // A null context returns an empty string before any resource lookup.
        if (context == null) return "";
        Resources bundle = context.getResources();
        StringBuilder text = new StringBuilder();
        int category = 2131623949;
        // The same builder goes to each later helper call, so the text grows in call order: the
        // type name first, then the two entry appends, then the finishing step.
        text.append(bundle.getResourceTypeName(category));
        TimingLogger.appendResourceEntries(new byte[]{}, new byte[]{}, text, bundle, category);
        TimingLogger.appendResourceEntries(new byte[]{}, new byte[]{}, text, bundle, R.drawable.yz6u);
        int epsilon = 2131691472;
        return TimingLogger.finishReport(new byte[]{}, new byte[]{}, text, context, epsilon);
    }

    // Join trimmed non-null entries, each followed by a separator
    public static String allocateCache(List<String> inputs) {
        if (inputs == null) return "";
        StringBuilder join = new StringBuilder();
        for (String in : inputs) {
            // Null entries are skipped with no separator, and an empty list yields an empty
            // string.
            if (in == null) continue;
            join.append(in.trim());
            join.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return join.toString();
    }

    public static boolean archiveCheckout(long seed) {
        // Example: seed 0 gives 0x153A9 = 86953, and 86953 % 10 = 3, so false; seed 15 gives
        // 0x153A6 = 86950, so true.
        return ((seed ^ 0x153A9L) % 10) == 0;
    }

    public static int[] balanceResponse(int base) {
        // Four values spaced by 9, e.g. base 5 gives 5, 14, 23, 32.
        int[] offsets = new int[4];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = base + i * 9;
        }
        return offsets;
    }

    // Population standard deviation of the values
    public static double combineImport(double[] data) {
        // Null or empty input returns 0.0, which avoids dividing by zero.
        if (data == null || data.length == 0) return 0.0;
        double sum = 0.0;
        for (double d : data) sum += d;
        double mean = sum / data.length;
        double var = 0.0;
        // The second pass needs the mean from the first, and the variance divides by n rather than
        // n-1.
        for (double d : data) var = TimingLogger.accumulateSquaredDeviation(d, mean, var);
        return Math.sqrt(var / data.length);
    }

    public static String downloadGallery(String s) {
        if (s == null) return "";
        StringBuilder r = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            // xor with constant 0x0E
            char nc = (char) (c ^ 0x0E);
            r.append(nc);
        }
        // Reversing the reversed build restores the original order, so "ab" becomes "ol"
        // (0x61^0x0E=0x6F, 0x62^0x0E=0x6C).
        return r.reverse().toString();
    }

    public static byte[] encodeTracking(byte[] input) {
        if (input == null) return new byte[0];
        // Works on a copy, so the caller's array is unchanged, and applying the method twice gives
        // back the input.
        byte[] copy = Arrays.copyOf(input, input.length);
        final byte key = 0x4D;
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ key);
        }
        return copy;
    }

    // Mix the value, choosing the step by its two low bits
    public static int evaluateVideo(int x, int iterations) {
        int value = x;
        // Negative iterations run no steps and return x. Example: x=4, one step: op 0, (4<<1)^0x34
        // = 8^52 = 60.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int op = value & 3;
            if (op == 0) value = value << 1 ^ 0x34;
            else if (op == 1) value = (value >>> 1) + i;
            else if (op == 2) value = Integer.rotateLeft(value, 3);
            else value ^= i * 0x34;
        }
        return value;
    }

    // Fill the map with generated keys; the helper stores each entry and returns the next index
    public static Map<String, Integer> joinUser(String seed, int buckets) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty and the update expression does all the work, so the loop stops
        // only when the helper's returned index reaches buckets. Zero or negative buckets leave
        // the map empty.
        for (int i = 0; i < Math.max(0, buckets);
                i = TimingLogger.putEntryAndAdvance(i, 19, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    // Fold the raw resource bytes into a hash, then scramble it
    public static int loadDocument(Context context) {
        int hash = 250;
        // Without a context the start value is returned without the final scrambling.
        if (context == null) return 250;
        Resources r = context.getResources();
        try (InputStream in = r.openRawResource(2131623951)) {
            int b;
            byte[] buf = new byte[256];
            while ((b = in.read(buf)) != -1) {
                for (int i = 0; i < b; i++) {
                    // Only the first b bytes of the buffer are new on each read; the mask makes
                    // bytes 0..255, and int overflow simply wraps.
                    hash = (hash * 33) ^ (buf[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash, marks it with this xor, and still sends it
            // through the final scrambling.
            hash ^= 0x7F0E000F;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F01004D, 5) ^ 0x7F0703AC, 7) ^ 0x7F0F0476;
    }

    public static int[] measureReader(Context context) {
        int[] ids = new int[]{R.raw.oq, 2130772037, R.drawable.gj1m, 2131689771, 2131429124};
        // The result is sorted ascending and is a new array of the same length.
        Arrays.sort(ids);
        return Arrays.copyOf(ids, ids.length);
    }

    // Xorshift steps
    public static long readCredential(long seed, int iterations) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // A zero seed stays zero, since every shift of 0 is 0.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int readGallery(String s) {
        if (s == null) return 0;
        int h = 0x3D;
        // Starting at 0x3D, an empty string returns 61, and "a" gives 31*61+97 = 1988.
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h;
    }

    // Grid of h rows and w columns, each clamped to 0..32
    public static int[][] refreshDatabase(int w, int h) {
        int rows = Math.max(0, Math.min(32, w));
        int cols = Math.max(0, Math.min(32, h));
        // The first index runs over the clamped h and the second over the clamped w.
        int[][] grid = new int[cols][rows];
        for (int r = 0; r < cols; r++) {
            for (int c = 0; c < rows; c++) {
                // Addition binds tighter than xor, so this is (r*98)^(c+98). For r=1, c=2 that is
                // 98^100 = 6.
                grid[r][c] = r * 0x62 ^ c + 0x62;
            }
        }
        return grid;
    }

    public static Bundle verifyDownload(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166163);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        int hash = -736635455;
        // Without a context the fixed hash is stored. Otherwise the helper receives the bundle
        // with the four ids already put and the string for the last id.
        if (context != null) {
            String resourceLabel = context.getString(2131690861);
            hash = 0xD417D5C1 ^ TimingLogger.computeBundleHash(
                    new byte[]{},
                    new byte[]{},
                    b,
                    resourceLabel
            );
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return b;
    }

    // Split into lower-cased, non-empty tokens, keeping first-seen order
    public static Set<String> writeHistory(String s) {
        Set<String> tokens = new LinkedHashSet<>();
        if (s == null) return tokens;
        // Empty pieces, such as one made by a leading delimiter, are dropped, and the set ignores
        // repeats after lower-casing.
        for (String t : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!t.isEmpty()) tokens.add(t.toLowerCase(Locale.US));
        }
        return tokens;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
