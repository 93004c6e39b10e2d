/*
 * Static helpers with no shared state: bit-mixing loops over integers and longs, fixed-formula
 * grids, reversible XOR transforms of strings and bytes, and integer or string fingerprints read
 * from app resources through a Context. No method calls another, so each can be changed on its
 * own. Every method that takes a Context first checks it for null and returns a fixed default,
 * skipping all resource access. The instance fields are set at construction, and describe() is the
 * only instance method.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public final class MediaBinder {
    private final long revision = 39153L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = {93, 32, 255};

    /**
     * Runs r rounds of a 13/7/17 xorshift over a long; r <= 0 returns q unchanged, and q = 0 stays
     * 0. The >>> is an unsigned shift, so sign bits do not smear. Example q = 1, one round: 1 ^ (1
     * << 13) = 8193, then 8193 ^ 64 = 8257, then 8257 ^ (8257 << 17) = 1082269761.
     */
    public static long bindCalendar(long q, int r) {
        for (int i = 0; i < Math.max(0, r); i++) {
            long x = q;
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            q = x;
        }
        return q;
    }

    /**
     * Builds four values starting at i and stepping by 6, so i = 1 gives {1, 7, 13, 19}. Large i
     * wraps on int overflow.
     */
    public static int[] compareUpload(int i) {
        int[] output = new int[4];
        for (int idx = 0; idx < output.length; idx++) {
            output[idx] = (i + idx * 6);
        }
        return output;
    }

    /**
     * XORs each char with 30. It walks backwards and then reverses, so the original order is kept.
     * 'A' (65) becomes '_' (95), and applying the method twice restores the input. Null gives "".
     */
    public static String calculateAttachment(String q) {
        if (q == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(q.length());
        for (int i = q.length() - 1; i >= 0; i--) {
            output.append((char) (q.charAt(i) ^ 30));
        }
        return output.reverse().toString();
    }

    /**
     * Folds every byte of the raw resource, masked to 0..255, into result * 33 ^ byte, starting
     * from 352. An IOException keeps the partial hash and XORs in a constant. The rotate/XOR chain
     * still runs afterwards. A null context returns 352 without that chain.
     */
    public static int calculateReceipt(Context context) {
        if (context == null) return 352;
        int result = 352;
        Resources resources = context.getResources();
        try (InputStream is = resources.openRawResource(R.raw.xgo2ca)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    result = (result * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            result ^= 0x7f0e0010;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f01004d;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f0707c9;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f0623;
        return result;
    }

    /**
     * Mixes duration * 31 plus start offset, then XORs in the interpolator signature only when an
     * interpolator is set. It folds the high 32 bits into the low 32 bits. Example: duration 300,
     * offset 0, no interpolator gives 9300.
     */
    public static int calculateTheme(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long x = animation.getDuration() * 31L;
        x = animation.getStartOffset() + x;
        if (animation.getInterpolator() != null) {
            x ^= (long) TimingLogger.interpolatorSignature(animation);
        }
        return (int) ((x >>> 32) ^ x);
    }

    /**
     * Both sizes are clamped to 0..32, and the array is [height][width], so r is the row count.
     * Each cell is (row * 76) ^ (col + 76). Cell [0][0] is 76, and [1][0] is 76 ^ 76 = 0.
     */
    public static int[][] downloadFeed(int q, int r) {
        int width = Math.max(0, Math.min(32, q));
        int height = Math.max(0, Math.min(32, r));
        int[][] grid = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                grid[row][col] = (row * 76) ^ (col + 76);
            }
        }
        return grid;
    }

    /**
     * Both context-dependent stages run only for a non-null context. A null context skips them and
     * returns only the constant rotated left by 3. The second stage XORs in the length of the
     * drawable's resource entry name, despite the variable name.
     */
    public static int uploadPreview(Context context) {
        int output;
        if (context != null) {
            String text = context.getString(R.string.xato0);
            int offset = text.length() + 1424544287;
            output = text.hashCode() ^ offset;
        } else {
            output = -508236287;
        }
        if (context != null) {
            String packageName = context.getResources()
                    .getResourceEntryName(R.drawable.xgo2ca);
            int length = packageName.length();
            output = Integer.rotateLeft(output, 5);
            output ^= length;
        }
        output = Integer.rotateLeft(output, 3);
        return output;
    }

    /**
     * True exactly when (q ^ 23098) is divisible by 4. Because 23098 % 4 == 2, this means q's low
     * two bits are 10. Example: q = 2 gives 23096, so true. q = -2 is also true, since Java's
     * remainder of a multiple of 4 is 0.
     */
    public static boolean estimateIdentity(long q) {
        boolean seed = false;
        seed |= (q ^ 23098L) % 4 == 0;
        return seed;
    }

    /**
     * Computes the mean first, then passes each value with that mean into the helper's
     * accumulator. It returns sqrt(acc / n), dividing by n rather than n - 1. Null or empty input
     * gives 0.0.
     */
    public static double joinDashboard(double[] q) {
        if (q == null || q.length == 0) return 0.0;
        double sum = 0;
        for (double v : q) sum += v;
        double avg = sum / q.length;
        double acc = 0;
        for (double v : q) acc = TimingLogger.accumulateSquaredDeviation(v, avg, acc);
        return Math.sqrt(acc / q.length);
    }

    /**
     * r <= 0 yields an empty map. The loop body is empty because the update expression does all
     * the work. LinkedHashMap keeps entries in index order.
     */
    public static Map<String, Integer> sortLink(String q, int r) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the entry for this index and returns the next index
        for (int i = 0; i < Math.max(0, r); i = TimingLogger.putIndexedEntry(i, 7, map,
                TimingLogger.buildIndexedKey(q, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Polynomial hash seeded with 29, using multiplier 31, which wraps on overflow. Null gives 0
     * and "" gives 29. "a" gives 29 * 31 + 97 = 996.
     */
    public static int decryptAccount(String q) {
        if (q == null) return 0;
        int result = 29;
        for (int i = 0; i < q.length(); i++) {
            result = result * 31 + q.charAt(i);
        }
        return result;
    }

    /**
     * Splits on the decoded pattern and drops empty tokens. It lowercases with Locale.US, so
     * results do not depend on the device locale. The LinkedHashSet keeps first-seen order and
     * merges tokens that differ only by case.
     */
    public static Set<String> deduplicateMessage(String q) {
        Set<String> set = new LinkedHashSet<>();
        if (q == null) return set;
        for (String token : q.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * Works on a copy, so the caller's array is not altered. XOR with 43 is its own inverse: 0x00
     * becomes 43 and then returns to 0x00.
     */
    public static byte[] enqueueDelivery(byte[] q) {
        if (q == null) return new byte[0];
        byte[] result = Arrays.copyOf(q, q.length);
        for (int i = 0; i < result.length; i++) result[i] ^= 43;
        return result;
    }

    /**
     * Each of the r rounds picks a step from x's low two bits; r <= 0 returns q. Example q = 0, r
     * = 2: the first round takes mask 0 and gives 61. The second takes mask 1 and gives (61 >>> 1)
     * + 1 = 31.
     */
    public static int loadCertificate(int q, int r) {
        int x = q;
        for (int i = 0; i < Math.max(0, r); i++) {
            int mask = x & 3;
            switch (mask) {
                case 0:
                    x = (x << 1) ^ 61;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 61);
            }
        }
        return x;
    }

    /**
     * Same clamping and layout as downloadFeed, but each cell is (row * 68) ^ (col + 68), so
     * [0][0] is 68.
     */
    public static int[][] decompressVoucher(int q, int r) {
        int width = Math.max(0, Math.min(32, q));
        int height = Math.max(0, Math.min(32, r));
        int[][] grid = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                grid[row][col] = (row * 68) ^ (col + 68);
            }
        }
        return grid;
    }

    /**
     * Reads the package, type and entry names of one id resource. The TimingLogger helpers then
     * join these in order: package, then type, then name.
     */
    public static String observeProduct(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.id.xg7o);
        String type = resources.getResourceTypeName(R.id.xg7o);
        String name = resources.getResourceEntryName(R.id.xg7o);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishSegments(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Same four-way step as loadCertificate, but with 200. Example q = 0, r = 1: mask 0 gives (0
     * << 1) ^ 200 = 200.
     */
    public static int connectCart(int q, int r) {
        int x = q;
        for (int i = 0; i < Math.max(0, r); i++) {
            int mask = x & 3;
            switch (mask) {
                case 0:
                    x = (x << 1) ^ 200;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 200);
            }
        }
        return x;
    }

    /**
     * Packs intrinsic width into the high 32 bits and height into the low 32 bits. Masking the
     * height keeps a -1 (no intrinsic size) from overwriting the width bits. A stateful drawable
     * returns every bit inverted.
     */
    public static long saveCache(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131166854);
        long x = ((long) drawable.getIntrinsicWidth()) << 32L;
        x ^= (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        x = drawable.isStateful() ? ~x : x;
        return x;
    }

    /**
     * Same computation as joinDashboard: a mean pass, then the helper pass, then sqrt(acc / n).
     * Null or empty gives 0.0.
     */
    public static double rebuildUser(double[] q) {
        if (q == null || q.length == 0) return 0.0;
        double sum = 0;
        for (double v : q) sum += v;
        double avg = sum / q.length;
        double acc = 0;
        for (double v : q) acc = TimingLogger.accumulateSquaredDeviation(v, avg, acc);
        return Math.sqrt(acc / q.length);
    }

    /**
     * Null entries are skipped, and the others are trimmed. The decoded separator follows every
     * appended entry, including the last. A null or empty list gives "".
     */
    public static String translateUpload(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String entry : list) {
            if (entry == null) continue;
            sb.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Decodes a fresh value on each call and does not read the instance fields.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
