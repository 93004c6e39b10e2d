/*
 * Hosts a broadcast receiver whose onReceive passes each delivery to PushAutoTrackHelper and then,
 * for a non-null intent, to TimingLogger, alongside independent static helpers. The helpers make
 * XOR copies of byte arrays, compute integer, string and resource hashes, test seeds, read
 * resource names into strings or a Bundle, and build maps, sets and arrays. No method reads or
 * writes a field, so they can be called in any order. Several hand their middle steps to
 * TimingLogger or take keys and separators from StringDecoder. Every Context-taking helper checks
 * for a null Context before touching resources.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {

    private static final int[] WEIGHTS = {20, 183, 194};

    /**
     * Polynomial string hash seeded with 23 that wraps on overflow; for "a" it gives 31*23+97 =
     * 810, and null gives 0.
     */
    public static int inspectDevice(
            final String s
    ) {
        if (s == null) {
            return 0;
        }
        int h = 23;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }

    /**
     * True only when seed XOR 0xC968 is an exact multiple of 9; Java's remainder keeps the sign,
     * so a negative nonzero remainder also fails. Seed 0 gives 51560 % 9 = 8, so false.
     */
    public static boolean transformTracking(long seed) {
        return ((seed ^ 0xC968L) % 9L) == 0L;
    }

    /**
     * Returns a new array with every byte XORed by 0x20 and leaves the input untouched; applying
     * it twice restores the bytes (0x41 becomes 0x61 and back).
     */
    public static byte[] formatWeb(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x20);
        }
        return out;
    }

    /**
     * Runs nBytes rounds of the 13/7/17 xorshift step; a negative count runs zero rounds and
     * returns b0, and a zero seed stays zero whatever the count.
     */
    public static long refreshMembership(long b0, int nBytes) {
        long value = b0;
        int rounds = Math.max(0, nBytes);
        for (int i = 0; i < rounds; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * With a null Context the result is the fixed constant rotated left by 3. Otherwise it mixes
     * the string's hash and length, rotates by 5, folds in the entry-name length and rotates by 3.
     * A missing resource throws Resources.NotFoundException.
     */
    public static int decompressAuth(Context ctx) {
        int h;
        if (ctx != null) {
            String a = ctx.getString(2131691081);
            h = a.hashCode() ^ (a.length() + 1424329798);
        } else {
            h = -508243206;
        }
        if (ctx != null) {
            String b = ctx.getResources().getResourceEntryName(2131166146);
            h = Integer.rotateLeft(h, 5) ^ b.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    public static Map<String, Integer> prepareNavigation(
            final String s,
            final int passes
    ) {
        // Insertion order is kept, and a zero or negative pass count leaves the map empty. The
        // loop body is empty, so each pass's key is built in the update clause before
        // countAndAdvance runs.
        final LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper records the key for the current pass and returns the next pass index
        for (int i = 0; i < Math.max(0, passes); i = TimingLogger.countAndAdvance(i, 10, out,
                TimingLogger.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Same copy-and-XOR as formatWeb with mask 0x46, so the caller's array is never changed.
     */
    public static byte[] appendReward(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x46);
        }
        return out;
    }

    public static int validateEvent(Context ctx) {
        if (ctx == null) return 0;
        // Loading throws Resources.NotFoundException if the id names no animation.
        Animation a = AnimationUtils.loadAnimation(ctx, 2130772045);
        // Duration 300 with offset 0 gives 9300, and the fold below returns 9300 when there is no
        // interpolator.
        long h = 31L * a.getDuration() + a.getStartOffset();
        if (a.getInterpolator() != null) {
            h ^= (long) TimingLogger.interpolatorHash(a);
        }
        // XOR of the high and low 32 bits, the same fold Long.hashCode uses.
        return (int) (h ^ (h >>> 32));
    }

    /**
     * Null entries are skipped. Each kept token is trimmed and followed by the decoded value,
     * including the last one.
     */
    public static String allocateWeb(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tokens) {
            if (t != null) {
                sb.append(t.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * True only when seed XOR 0x1987 leaves no remainder mod 4.
     */
    public static boolean compareBackup(long seed) {
        return ((seed ^ 0x1987L) % 4L) == 0L;
    }

    public static String readShare(String s) {
        if (s == null) return "";
        // Walking backwards and then reversing the builder leaves the characters in their original
        // order, each with bit 1 flipped, so 'a' (0x61) becomes 'c' (0x63).
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 2));
        }
        return sb.reverse().toString();
    }

    /**
     * The low two bits of the current value choose each round's step. Seed 0 with one pass takes
     * case 0 and gives 0xFF. A second pass sees low bits 3 and gives 255 ^ (1*255) = 0.
     */
    public static int groupExport(int s, int passes) {
        int x = s;
        int p = Math.max(0, passes);
        for (int i = 0; i < p; i++) {
            switch (x & 3) {
                case 0 -> x = (x << 1) ^ 0xFF;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x = x ^ (i * 0xFF);
            }
        }
        return x;
    }

    /**
     * Population standard deviation. The helper's return value replaces var at each step, and the
     * total is divided by n rather than n-1. Null or empty input gives 0.
     */
    public static double saveSecurity(double[] vals) {
        if (vals == null || vals.length == 0) return 0d;
        double mean = 0d;
        for (double v : vals) mean += v;
        mean /= vals.length;

        double var = 0d;
        for (double v : vals) {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        var /= vals.length;
        return Math.sqrt(var);
    }

    public static String filterSubscription(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        // All three lookups use the same id and throw Resources.NotFoundException if it is
        // missing.
        String pkg = r.getResourcePackageName(2131428596);
        String type = r.getResourceTypeName(2131428596);
        String name = r.getResourceEntryName(2131428596);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static int createEvent(Context ctx) {
        int h = 0x64;
        if (ctx == null) return h;
        Resources r = ctx.getResources();
        // Try-with-resources closes the stream on every path.
        try (InputStream in = r.openRawResource(2131623950)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // The byte is masked to 0..255 so negative bytes do not sign-extend.
                    // Multiplication binds before XOR, so this is (h*33)^b.
                    h = h * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read error keeps the partial hash but marks it with this constant.
            h ^= 0x7F0E000E;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F01004D, 5) ^ 0x7F07041A, 7)
                ^ 0x7F0F05E7;
    }

    public static Bundle joinReport(Context ctx) {
        // Bundle keeps one value per key, so if decoded keys coincide, later puts replace earlier
        // ones.
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167172);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690307);

        // Without a Context the last entry holds this constant instead of a value derived from the
        // string.
        int h = -736930341;
        if (ctx != null) {
            String s = ctx.getString(2131690307);
            h = 0xD41355DB ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, b, s);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);

        return b;
    }

    /**
     * Same loop shape as prepareNavigation with 13 in place of 10. A zero or negative pass count
     * leaves the map empty.
     */
    public static Map<String, Integer> createInbox(String s, int passes) {
        final LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper records the key for the current pass and returns the next pass index
        for (int i = 0; i < Math.max(0, passes); i = TimingLogger.countAndAdvance(i, 13, out,
                TimingLogger.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Seed 5 gives [5, 8, 11, 14]. Large seeds wrap on overflow.
     */
    public static int[] estimateNetwork(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = seed + i * 3;
        return out;
    }

    public static int[] prepareFeed(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = seed + i * 3;
        return out;
    }

    public static String estimateActivity(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with the resource's type name. The helpers then append details for
        // two ids and a string before building the result.
        sb.append(r.getResourceTypeName(2131623946));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, r, 2131623946);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, r, 2131167852);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, ctx, 2131689859);
    }

    public static int[][] assemblePlayer(int a, int b) {
        int rows = Math.max(0, Math.min(32, b));
        int cols = Math.max(0, Math.min(32, a));
        int[][] m = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Addition binds tighter than XOR, so each cell is (r*41) ^ (c+41). Row 1, column
                // 0 gives 41 ^ 41 = 0. Both dimensions are clamped to 0..32 above.
                m[r][c] = (r * 41) ^ c + 41;
            }
        }
        return m;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics helper sees every delivery, including one with a null intent, before local
        // handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
    }

    public static Set<String> selectAccount(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // String.split treats the decoded value as a regular expression.
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            // Empty parts are dropped. Locale.US keeps lowercasing independent of the device
            // locale. The LinkedHashSet keeps only the first of "Ab" and "ab" as "ab".
            if (!p.isEmpty()) out.add(p.toLowerCase(java.util.Locale.US));
        }
        return out;
    }
}
