/*
 * Collects unrelated static helpers that transform strings, byte arrays and numbers, hash Android
 * resources, and build small arrays, maps and a Bundle. The static methods share no state: each
 * works only from its arguments, from resources reached through a passed Context, and from helpers
 * in StringDecoder and TimingLogger. A null Context or list leads to a fixed fallback value rather
 * than an exception. Instances only carry a revision number and a decoded marker.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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

public final class FeedReplicator {
    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = {66, 139, 20};

    /**
     * The revision is always the same constant, so two instances differ in nothing set here.
     */
    public FeedReplicator() {
        revision = 81983L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each char is XORed with 0x15. The loop walks backwards and the final reverse() restores the
     * original order, so 'A' (0x41) becomes 'T' (0x54). Running the result through again gives
     * back the input.
     */
    public static String routeProduct(final String haystack) {

        if (haystack == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder(haystack.length());
        for (int i = haystack.length() - 1; i >= 0; i--) {
            char c = haystack.charAt(i);
            sb.append((char) (c ^ 0x15));
        }

        return sb.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is left unchanged. Each byte is XORed with 0x13, so
     * 0x00 becomes 0x13, and a second call restores the input.
     */
    public static byte[] replicateMetadata(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        byte[] out = Arrays.copyOf(data, data.length);

        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x13);
        }

        return out;
    }

    /**
     * Same copy-and-XOR scheme with 0x08, so 0x10 becomes 0x18.
     */
    public static byte[] updatePlayer(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        byte[] out = Arrays.copyOf(data, data.length);

        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x08);
        }

        return out;
    }

    public static boolean filterLocation(long value) {
        // Java's % keeps the sign of the left operand, so negative XOR results still count when
        // the remainder is 0. For example, passing 0x1521F gives 0 and returns true.
        return (value ^ 0x1521FL) % 5 == 0;
    }

    public static int[] archiveConfig(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static long compressDashboard(long seed, int iterations) {
        long x = seed;

        // xorshift rounds
        for (int i = 0; i < Math.max(0, iterations); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static boolean measureHistory(long value) {
        // Same test as filterLocation with a different XOR constant, so 0x1126B returns true.
        return (value ^ 0x1126BL) % 5 == 0;
    }

    public static int decompressCart(int seed, int steps) {
        int x = seed;

        // A negative step count is clamped to zero and returns the seed unchanged. Trace for seed
        // 0 and 2 steps: 0&3=0 gives 0xBA (186), then 186&3=2 rotates it to 1488.
        for (int i = 0; i < Math.max(0, steps); i++) {
            // choose operation based on low bits of x
            switch (x & 0x3) {
                case 0:
                    x = (x << 1) ^ 0xBA;
                    break;
                case 1:
                    // The unsigned shift keeps negative values from staying negative.
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = (x ^ (i * 0xBA));
                    break;
            }
        }
        return x;
    }

    public static String downloadTracking(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        // Null entries are skipped, and every kept entry is trimmed and followed by the decoded
        // suffix, including the last one.
        for (String s : entries) {
            if (s == null) {
                continue;
            }

            sb.append(s.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb.toString();
    }

    public static int groupPlayer(Context context) {
        int result;

        if (context != null) {
            // The string's hash is combined with its length plus a constant, so equal texts give
            // equal results.
            String label = context.getString(2131689664);
            result = label.hashCode() ^ (label.length() + 1426092427);
        } else {
            result = -508186347;
        }

        if (context != null) {
            // A second context check folds in the length of the resource entry name, after
            // rotating the earlier value.
            String resName = context.getResources().getResourceEntryName(2131166125);
            result = Integer.rotateLeft(result, 5) ^ resName.length();
        }

        result = Integer.rotateLeft(result, 3);

        return result;
    }

    public static int serializeDashboard(Context context) {
        int acc = 200;
        // A null context returns 200 directly, skipping the final mixing rounds below.
        if (context == null) {
            return acc;
        }

        Resources res = context.getResources();
        // try-with-resources closes the raw stream even when a read fails. The stream is read in
        // 256-byte chunks, and only the first r bytes of each chunk are used, because the last
        // read may fill the buffer only partly.
        try (InputStream is = res.openRawResource(2131623948)) {

            byte[] buf = new byte[256];
            int r;
            while ((r = is.read(buf)) != -1) {

                for (int i = 0; i < r; i++) {
                    // Masking with 0xFF makes bytes such as -1 count as 255. Multiplying by 33
                    // wraps on overflow without raising an error.
                    acc = (acc * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // On a read error the hash folded so far is kept and marked with a constant instead of
            // being discarded.
            acc ^= 0x7f0e000c;
        }

        // Three rotate-and-XOR rounds spread the bits of the byte hash across the whole int.
        acc = Integer.rotateLeft(acc, 3) ^ 0x7f01004e;
        acc = Integer.rotateLeft(acc, 5) ^ 0x7f0706a6;
        acc = Integer.rotateLeft(acc, 7) ^ 0x7f0f05a6;

        return acc;
    }

    public static Bundle partitionStatus(Context context) {

        Bundle b = new Bundle();

        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167575);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690176);

        int status = -739559141;
        // Without a context the status stays at its default constant. Otherwise it is the result
        // of TimingLogger.putStringAndHash, which receives the bundle and the string resource,
        // XORed with a constant.
        if (context != null) {
            String appName = context.getString(2131690176);
            status = 0xd3eb391b ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, b, appName);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        return b;
    }

    public static String partitionRequest(Context context) {
        if (context == null) {
            return "";
        }

        android.content.res.Resources res = context.getResources();

        // Reads the package, type and entry name of one resource id, then joins them in that order
        // through the TimingLogger builder helpers.
        String pkg = res.getResourcePackageName(2131428258);
        String type = res.getResourceTypeName(2131428258);
        String name = res.getResourceEntryName(2131428258);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static double syncContact(double[] arr) {
        // Null or empty input returns 0, which avoids dividing by zero.
        if (arr == null || arr.length == 0) {
            return 0;
        }

        double sum = 0;

        for (double v : arr) {
            sum += v;
        }

        // Divides by n, not n - 1. For {2, 4} the mean is 3.
        double avg = sum / arr.length;
        double var = 0;

        for (double v : arr) {
            var = TimingLogger.addSquaredDeviation(v, avg, var);
        }

        return Math.sqrt(var / arr.length);
    }

    public static String encodePreference(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (String s : entries) {
            if (s == null)  {
                continue;
            }

            sb.append(s.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb.toString();
    }

    public static int routeMigration(String s) {
        if (s == null) {
            return 0;
        }
        // Uses a base-31 polynomial hash starting at 28, which wraps on overflow. "a" gives
        // 28*31+97=965, and an empty string returns 28, while null returns 0.
        int h = 28;
        for (int i = 0; i < s.length(); i++) {

            h = (h * 31) + s.charAt(i);
        }

        return h;
    }

    public static int measureUpload(String s) {
        if (s == null)  {
            return 0;
        }

        // Uses the same scheme with a starting value of 71, so "a" gives 71*31+97=2298.
        int hash = 71;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static String reconcileFeedback(Context context) {
        if (context == null) {
            return "";
        }

        Resources res = context.getResources();


        StringBuilder sb = new StringBuilder();

        // Starts with the type name of R.raw.oq, then appends resource details for two ids and a
        // string resource through TimingLogger.
        sb.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131167806);

        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.dj30);
    }

    public static int[][] loadVideo(int width, int height) {
        // Width and height are clamped to 0..32, so negative sizes give an empty matrix and large
        // ones are capped at 32x32.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] m = new int[h][w];
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                // For example, m[0][0] = 0^88 = 88, and m[1][0] = 88^88 = 0.
                m[i][j] = (i * 88) ^ (j + 88);
            }
        }
        return m;
    }

    public static long estimateUpload(long seed, int count) {
        long state = seed;

        // xorshift rounds
        for (int i = 0; i < Math.max(0, count); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static Set<String> deliverOffline(String s) {
        Set<String> set = new LinkedHashSet<>();

        if (s == null) {
            return set;
        }

        // String.split treats the decoded text as a regular expression.
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String p : parts) {
            if (p.isEmpty()) {
                continue;
            }
            // Lowercasing with Locale.US keeps the result the same whatever the device locale is.
            // The LinkedHashSet drops repeats and keeps the order in which parts first appear.
            String low = p.toLowerCase(Locale.US);
            set.add(low);
        }

        return set;
    }

    public static Map<String, Integer> decompressOffline(String content, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // the helper records one entry per step and returns the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.mergeAndAdvance(i, 9, m,
                TimingLogger.buildKey(content, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static Map<String, Integer> dispatchBilling(String s, int n) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // the helper records one entry per step and returns the next index
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.mergeAndAdvance(i, 11, m,
                TimingLogger.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    /**
     * Computes the same result as syncContact, using mean = sum / n and dividing the accumulated
     * total by n.
     */
    public static double weaveToken(double[] arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }

        double sum = 0;

        for (double v : arr) {
            sum += v;
        }

        double avg = sum / arr.length;
        double var = 0;

        for (double v : arr) {
            var = TimingLogger.addSquaredDeviation(v, avg, var);
        }

        return Math.sqrt(var / arr.length);
    }

    public static int[] compressChannel(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Returns base, base+2, base+4 and base+6, so base 5 gives {5, 7, 9, 11}. The values
            // wrap on int overflow.
            values[i] = i * 2 + base;
        }
        return values;
    }

    public static int[] assembleStorage(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Uses steps of 11, so base 0 gives {0, 11, 22, 33}.
            values[i] = i * 11 + base;
        }
        return values;
    }
}
