/*
 * A set of independent static helpers that turn strings, byte arrays, numbers and app resources
 * into derived values: polynomial hashes, XOR-masked copies, bit-mixed integers, a small matrix,
 * lowercase token sets and index-keyed maps. No method calls another in this class, and none reads
 * the instance fields or the static table, so results depend only on the arguments, the app's
 * resources and the `TimingLogger` and `StringDecoder` helpers. Most methods return an empty or
 * zero value when given a null input or a null context, instead of throwing.
 */
package com.talvanix.chopaaccessib.entity;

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

public final class PlaylistCollector {

    private static final int[] STATE_TABLE = new int[]{0x0F, 0x27, 0xD4};

    private final long revision = 51387L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The loop body is empty: `putAndAdvance` gets the index, 9, the map, a key built from `text`
     * and the index, the index again and 1, and returns the next index. The loop stops once that
     * index reaches `count`, and a negative count is treated as zero, which gives an empty map.
     * `LinkedHashMap` keeps keys in insertion order.
     */
    public static Map<String, Integer> applyEvent(String text, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // Each step is handed to the helper, which returns the next index
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 9,
                result,
                TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    public static int[][] archiveReader(int width, int height) {
        // Both sizes are clamped to 0..32, so width 100 becomes 32 and -5 becomes 0. A zero size
        // yields an empty matrix.
        int boundedWidth = Math.max(0, Math.min(0x20, width));
        int boundedHeight = Math.max(0, Math.min(0x20, height));
        int[][] matrix = new int[boundedHeight][boundedWidth];
        for (int y = 0; y < boundedHeight; y++) {
            for (int x = 0; x < boundedWidth; x++) {
                // `*` and `+` bind tighter than `^`, so this is (y*95) ^ (x+95). For example y=1,
                // x=0 gives 95 ^ 95 = 0, and y=0, x=1 gives 0 ^ 96 = 96.
                matrix[y][x] = y * 0x5F ^ x + 0x5F;
            }
        }
        return matrix;
    }

    /**
     * Looks up the package, type and entry names of one resource id and joins them in that order
     * through the `TimingLogger` builder helpers.
     */
    public static String checkMessage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428904);
        String typeName = resources.getResourceTypeName(2131428904);
        String entryName = resources.getResourceEntryName(2131428904);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * A polynomial string hash with multiplier 31, seeded with 78, that wraps on int overflow. For
     * "a" the result is 78*31 + 97 = 2515. An empty string returns 78 and null returns 0.
     */
    public static int decodeNetwork(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 78;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * With no context the fixed seed is used and the resource step is skipped, so null input
     * returns rotateLeft(-508301668, 3).
     */
    public static int deduplicateAccount(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690651);
            int offset = text.length() + 1422517476;
            hash = text.hashCode() ^ offset;
        } else {
            hash = -508301668;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166553);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        // This final rotation applies on both paths.
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Null items are skipped. Each kept item is trimmed and followed by the decoded separator,
     * including the last one.
     */
    public static String downloadAutomation(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * The loop walks backwards and the builder is then reversed, so characters keep their original
     * order. Each one is only XORed with 0x0F, as in 'A' (0x41) becoming 'N' (0x4E). Applying the
     * method twice restores the input.
     */
    public static String downloadImport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x0F));
        }
        return builder.reverse().toString();
    }

    /**
     * `split` treats the decoded separator as a regular expression. Empty parts are dropped, and
     * parts are lowercased with `Locale.US` so the result does not depend on the device locale.
     * The set keeps only the first occurrence of each token, in order.
     */
    public static Set<String> groupPayment(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * The input array is copied and left unchanged. Each byte of the copy is XORed with 0x24, so
     * 0x00 becomes 0x24, and a second call restores the original bytes.
     */
    public static byte[] mapImage(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x24;
        }
        return result;
    }

    /**
     * Works in two passes. The first finds the mean; the second folds each value, the mean and the
     * running total through the helper. The result is sqrt(total / n). Null or empty input returns
     * 0.0.
     */
    public static double measureComment(double[] values) {
        double result = 0.0;
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            double average = sum / values.length;
            double variance = 0.0;
            for (double value : values) {
                variance = TimingLogger.accumulateSquaredDelta(value, average, variance);
            }
            result = Math.sqrt(variance / values.length);
        }
        return result;
    }

    public static boolean publishAccount(long value) {
        // The low two bits of 0xBA1C are zero, so the XOR keeps `value`'s low two bits and the
        // test is true only when `value` is a multiple of 4. For example 8 gives 0xBA14, which is
        // true. Java's `%` gives 0 for negative multiples as well.
        return (value ^ 0xBA1CL) % 4L == 0L;
    }

    /**
     * Each round picks one of four operations from the low two bits of the current state. From
     * value 0, round one gives (0<<1)^0xEC = 236. Since 236 & 3 is 0, round two gives 472 ^ 236 =
     * 308. Zero or negative rounds return `value` unchanged.
     */
    public static int refreshFilter(int value, int rounds) {
        int state = value;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0xEC;
                    break;
                case 1:
                    // An unsigned shift, so a negative state becomes non-negative before the step
                    // is added.
                    state = (state >>> 1) + step;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (step * 236);
                    break;
            }
        }
        return state;
    }

    /**
     * Returns four values spaced by 8 from `base`, so 5 gives {5, 13, 21, 29}. Sums wrap on int
     * overflow.
     */
    public static int[] routeCamera(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 8 + base;
        }
        return values;
    }

    public static long routeUpload(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xgtuec);
        // The width goes in the high 32 bits and the height in the low 32. Masking the height
        // stops a -1 (no intrinsic size) from sign-extending over the width bits. For example
        // 24x24 gives (24L<<32) ^ 24.
        long encoded = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement, so the two cases map to different
        // values for the same size.
        return drawable.isStateful() ? ~encoded : encoded;
    }

    public static int scheduleAsset(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        long scaled = animation.getDuration() * 31L;
        long mixed = animation.getStartOffset() + scaled;
        if (animation.getInterpolator() != null) {
            mixed ^= (long) TimingLogger.hashInterpolator(animation);
        }
        // `>>>` binds tighter than `^`, so the high and low halves are XORed and the cast keeps
        // the low 32 bits. For example a duration of 100, offset 0 and no interpolator gives 3100.
        return (int) (mixed >>> 32 ^ mixed);
    }

    /**
     * Gives the same result as `downloadImport`: each character is XORed with 0x0F and the order
     * is kept.
     */
    public static String validateEvent(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x0F));
        }
        return builder.reverse().toString();
    }

    /**
     * Each round applies the xorshift steps 13, 7 and 17 in this order. Zero stays zero forever,
     * and zero or negative rounds return `value` unchanged.
     */
    public static long validateInbox(long value, int rounds) {
        long x = value;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
