/*
 * Groups unrelated static helpers that turn strings, byte arrays, numbers and Android resources
 * into derived values. These include per-character and per-byte XOR transforms, 64-bit
 * shift-and-XOR mixing, polynomial string hashes, small arithmetic arrays and clamped grids,
 * lowercase token sets, a sample spread, and hashes built from an animation, a raw resource and
 * string resources. No method writes shared state, so calls are independent and can come in any
 * order.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class AppReducer {
    private static final int[] STATE_TABLE = {39, 26, 38};
    private final long revision = 34689L;
    /**
     * Computed again each time an instance is constructed, because it is an instance field
     * initializer.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The loop walks the string backwards and the final reverse restores the original order, so
     * each character is simply XORed with 13. For example, 'a' (97) becomes 'l' (108). Applying
     * the method twice returns the input.
     */
    public static String inspectWorkspace(String content) {
        if (content == null) return "";
        StringBuilder sb = new StringBuilder(content.length());
        for (int i = content.length() - 1; i >= 0; i--) {
            sb.append((char)(content.charAt(i) ^ 13));
        }
        return sb.reverse().toString();
    }

    /**
     * Applies the 13/7/17 shift-XOR step to a 64-bit value. With seed 1 and one iteration, the
     * value goes 1, then 8193, then 8257, then 1082269761. A seed of 0 stays 0, and zero or
     * negative iterations return the seed unchanged.
     */
    public static long mapCollection(long seed, int iterations) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Works on a copy, so the caller's array is unchanged. Each byte is XORed with 0x59, so a 0x00
     * byte becomes 0x59.
     */
    public static byte[] rebuildEditor(byte[] input) {
        if (input == null) return new byte[0];
        byte[] res = Arrays.copyOf(input, input.length);
        for (int i = 0; i < res.length; i++) {
            res[i] = (byte)(res[i] ^ 0x59);
        }
        return res;
    }

    /**
     * Same reverse-then-reverse pattern as inspectWorkspace, but with key 27. 'a' (97) becomes 'z'
     * (122).
     */
    public static String transformWeb(String content) {
        if (content == null) return "";
        StringBuilder sb = new StringBuilder(content.length());
        for (int i = content.length() - 1; i >= 0; i--) {
            sb.append((char)(content.charAt(i) ^ 27));
        }
        return sb.reverse().toString();
    }

    /**
     * The input is split on a decoded pattern, empty tokens are dropped, and tokens are lowercased
     * with Locale.US so the result does not depend on the device locale. The LinkedHashSet keeps
     * first-seen order and merges tokens that differ only in case.
     */
    public static Set<String> filterQueue(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) return output;
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                output.add(token.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    /**
     * Runs the same mixing steps as mapCollection, so the same arguments give the same result.
     */
    public static long replicateFulfillment(long seed, int iterations) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Works on a copy of the input and XORs each byte with 0x64. A null input yields an empty
     * array.
     */
    public static byte[] reconcileActivity(byte[] input) {
        if (input == null) return new byte[0];
        byte[] res = Arrays.copyOf(input, input.length);
        for (int i = 0; i < res.length; i++) {
            res[i] = (byte)(res[i] ^ 0x64);
        }
        return res;
    }

    /**
     * Produces base, base+4, base+8 and base+12. For example, 10 gives {10, 14, 18, 22}. Large
     * bases wrap on int overflow.
     */
    public static int[] joinFeed(int base) {
        int[] res = new int[4];
        for (int i = 0; i < res.length; i++) {
            res[i] = base + (i * 4);
        }
        return res;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The mean is computed in a first pass before any deviations, because the second pass needs
     * it. The accumulated value is divided by the sample count and its square root is returned.
     */
    public static double translateGallery(double[] samples) {
        if (samples == null || samples.length == 0) return 0.0;
        double sum = 0.0;
        for (double x : samples) sum += x;
        double mean = sum / (double) samples.length;
        double var = 0.0;
        for (double x : samples) {
            var = TimingLogger.addSquaredDeviation(x, mean, var);
        }
        double variance = var / (double) samples.length;
        return Math.sqrt(variance);
    }

    public static Set<String> combineApp(String content) {
        Set<String> res = new LinkedHashSet<>();
        if (content == null) return res;
        for (String tok : content.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!tok.isEmpty()) res.add(tok.toLowerCase(Locale.US));
        }
        return res;
    }

    public static int compareTelemetry(Context ctx) {
        int res = 0;
        if (ctx == null) return 0;
        // Loading the animation by resource id throws if the id does not resolve to an animation.
        Animation anim = AnimationUtils.loadAnimation(ctx, 2130772043);
        // Combines duration times 31 plus the start offset. With duration 300, offset 0 and no
        // interpolator, v is 9300.
        long v = anim.getDuration() * 31L;
        v = anim.getStartOffset() + v;
        if (anim.getInterpolator() != null) v ^= (long) TimingLogger.interpolatorHash(anim);
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half.
        res = (int)(v ^ (v >>> 32));
        return res;
    }

    /**
     * 5647 is odd, so the XOR flips the lowest bit. The result is true exactly when the input is
     * odd; for example, 1 becomes 5646.
     */
    public static boolean foldFulfillment(long input) {
        long val = input ^ 5647L;
        return val % 2L == 0L;
    }

    // Hashes the bytes of a raw resource and mixes the result with fixed constants.
    public static int validateFeed(Context ctx) {
        // A null context returns the starting seed without any mixing.
        if (ctx == null) return 266;
        Resources res = ctx.getResources();
        int h = 266;
        try (InputStream in = res.openRawResource(2131623945)) {
            byte[] b = new byte[256];
            int r;
            while ((r = in.read(b)) != -1) {
                for (int i = 0; i < r; i++) {
                    // Multiply-by-33 XOR hash over unsigned byte values. Only the r bytes actually
                    // read in each chunk are hashed.
                    h = (h * 33) ^ (b[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // On a read error, the partial hash is kept and marked with this constant. A missing
            // resource throws Resources.NotFoundException, which is not caught here.
            h ^= 0x7f0e0009;
        }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f01004a;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f0703d3;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f0649;
        return h;
    }

    /**
     * With a null context, neither resource step runs and the result is the constant rotated left
     * by 3.
     */
    public static int combineTask(Context ctx) {
        int w = -508209542;
        if (ctx != null) {
            String s = ctx.getString(2131690133);
            w = (s.length() + 1425373382) ^ s.hashCode();
        }
        if (ctx != null) {
            String res = ctx.getResources().getResourceEntryName(2131166146);
            // The rotation comes before the XOR, so the entry-name length lands in the low bits of
            // an already-shifted value.
            w = Integer.rotateLeft(w, 5) ^ res.length();
        }
        return Integer.rotateLeft(w, 3);
    }

    /**
     * Each non-null entry is trimmed and followed by the decoded separator, including the last
     * entry. Null entries are skipped.
     */
    public static String selectCollection(List<String> identifiers) {
        if (identifiers == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : identifiers) {
            if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Map<String, Integer> encodeCoupon(String content, int count) {
        LinkedHashMap<String, Integer> freq = new LinkedHashMap<>();
        // The loop body is empty. All the work happens in the update expression, whose return
        // value becomes the next index, so termination depends on what putEntryAndAdvance returns.
        // A count of zero or less yields an empty map.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 19, freq,
                TimingLogger.buildKey(content, new StringBuilder(), i), i, 1)) {
        }
        return freq;
    }

    /**
     * A polynomial hash with multiplier 31 and seed 44, wrapping on overflow. For example, "a"
     * gives 44*31+97 = 1461.
     */
    public static int rebuildFeed(String input) {
        if (input == null) return 0;
        int h = 44;
        for (int i = 0; i < input.length(); i++) {
            h = (h * 31) + input.charAt(i);
        }
        return h;
    }

    /**
     * Both dimensions are clamped to 0..32, and the outer index is the row. Cell (0,0) is 71 and
     * cell (1,0) is 71^71 = 0.
     */
    public static int[][] convertAddress(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 71) ^ (j + 71);
            }
        }
        return grid;
    }

    /**
     * The low two bits of x choose each round's step. Starting from x=0, round 0 gives 152, and
     * round 1 (152&3 = 0) gives 304^152 = 424.
     */
    public static int connectAsset(int x, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 152;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 152);
            }
        }
        return x;
    }

    /**
     * Same clamped grid as convertAddress with factor 86, so cell (1,0) is also 0.
     */
    public static int[][] allocateCredential(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 86) ^ (j + 86);
            }
        }
        return grid;
    }

    public static String weaveBookmark(Context ctx) {
        if (ctx == null) return "";
        return ctx.getPackageName();
    }

    public static Map<String, Integer> observeMetadata(String content, int count) {
        LinkedHashMap<String, Integer> res = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 14, res,
                TimingLogger.buildKey(content, new StringBuilder(), i), i, 1)) {
        }
        return res;
    }

    /**
     * Every call appends to the same builder, so the order of the calls fixes the order of the
     * result.
     */
    public static String serializePreference(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(r.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, r, R.raw.oq);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, r, 2131167657);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, ctx, R.string.xggcby);
    }

    public static int[] copyTelemetry(int offset) {
        int[] res = new int[4];
        for (int i = 0; i < res.length; i++) {
            res[i] = offset + (i * 9);
        }
        return res;
    }

    public static boolean loadClipboard(long input) {
        long val = input ^ 38823L;
        return val % 6L == 0L;
    }

    /**
     * The final putInt runs after code is decided. It holds the label-derived value when a context
     * is given and the constant otherwise.
     */
    public static Bundle indexShare(Context ctx) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166273);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690115);
        int code = -735326463;
        if (ctx != null) {
            String label = ctx.getString(2131690115);
            code = 0xd42bcf01 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, b, label);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return b;
    }
}
