/*
 * Static helpers that each compute a value independently. They cover string hashing, a bit-mixing
 * loop, a standard deviation, a small seeded array, and values read from fixed Android resources
 * such as a resource's names, a drawable's size or an animation's timing. No method reads or
 * writes shared state, so they can be called in any order. Several steps pass their work to
 * TimingLogger or StringDecoder and return those results unchanged.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountClient {

    private static final int[] STATE_TABLE = new int[]{
            76, 98, 222
    };

    private final long revision = 12629L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is a polynomial hash that starts at 29 and multiplies by 31 per character, with int
     * overflow wrapping silently. A null input gives 0, an empty string gives 29, and "a" gives
     * 31*29+97 = 996.
     */
    public static int bindAddress(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 29;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    public static String catalogDatabase(Context context) {
        if (context == null) {
            return "";
        }
        // The three name lookups below throw Resources.NotFoundException if this id is not in the
        // app's resources.
        int resId = 2131429066;
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(resId);
        String type = resources.getResourceTypeName(resId);
        String entry = resources.getResourceEntryName(resId);
        // The builder starts with the package name, then the type and entry names are appended
        // through TimingLogger, and the last call produces the returned string.
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }

    /**
     * Each round picks one of four transforms from the low two bits of acc, so the path depends on
     * the value as it changes. A width of zero or less returns value unchanged. For example, value
     * 0 with width 1 takes case 0 and gives (0<<1)^0x87 = 135, while value 1 takes case 1 and
     * gives (1>>>1)+0 = 0.
     */
    public static int collectBackup(int value, int width) {
        int acc = value;
        for (int i = 0; i < Math.max(0, width); i++) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0x87;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 135;
            }
        }
        return acc;
    }

    /**
     * Null or empty input returns 0.0 before any division by length. The mean must be computed in
     * a full first pass because the second pass measures each value against it, and the total is
     * divided by n rather than n-1.
     */
    public static double combineReader(double[] sample) {
        if (sample == null || sample.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : sample) {
            sum += value;
        }
        double mean = sum / sample.length;
        double variance = 0.0;
        for (double value : sample) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / sample.length);
    }

    /**
     * Returns four values spaced 9 apart, so seed 10 gives [10, 19, 28, 37], with overflow
     * wrapping for large seeds.
     */
    public static int[] composeFeedback(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 9;
        }
        return result;
    }

    public static long composeInvoice(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167540);
        // The width goes into the upper 32 bits and the height is masked into the lower 32, so a
        // negative height cannot sign-extend over the width. For example, width 2 and height 3
        // give 0x0000000200000003.
        long value = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            // Stateful drawables return the bitwise complement, so the same size yields a
            // different value.
            value = ~value;
        }
        return value;
    }

    public static boolean mergeWorkspace(long value) {
        // The value is XORed with 0x15d35 (89397) and then tested for divisibility by 3. For
        // example, value 0 gives 89397 = 3*29799, so the result is true. Java's % keeps the sign,
        // but a zero remainder is detected for negatives too.
        long disguise = value ^ 0x15d35L;
        return disguise % 3L == 0;
    }

    public static Map<String, Integer> serializeBookmark(String text, int repeat) {
        // LinkedHashMap keeps the entries in insertion order, and a repeat of zero or less returns
        // it empty. The loop has no body, so when it ends depends on the index that
        // putIndexedEntry returns.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // each step stores one indexed entry and yields the next index
        for (int i = 0; i < Math.max(0, repeat); i = TimingLogger.putIndexedEntry(i, 17,
                result,
                TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static int updateVoucher(Context context) {
        if (context == null) {
            return 0;
        }
        // loadAnimation throws Resources.NotFoundException if the id is absent. The composite is
        // duration*31 plus the start offset, so a duration of 300 with offset 0 gives 9300.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
        long composite = ((long) animation.getDuration()) * 31L + ((long) animation.getStartOffset());
        if (animation.getInterpolator() != null) {
            composite ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // XORing the high half into the low half folds the long into an int, so 9300 stays 9300
        // because its high half is zero.
        return (int) (composite ^ (composite >>> 32));
    }

    public static String writeSubscription(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null items are skipped, and each kept item is trimmed and followed by the same decoded
        // separator, so a non-empty result ends with that separator. An empty list gives "".
        for (String item : input) {
            if (item != null) {
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
