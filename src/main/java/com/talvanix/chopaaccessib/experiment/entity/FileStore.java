/*
 * Static helpers that turn a seed, array, string, list or one app resource into a derived number,
 * table, set, map or string. The static methods do not call one another and keep no shared state,
 * so they can be called in any order; as static methods they cannot read the fields set by the
 * constructor. The methods that take a Context return zero or an empty string when it is null, and
 * otherwise read a single resource. Some steps are handed to TimingLogger and StringDecoder, whose
 * results are passed through unchanged.
 */
package com.talvanix.chopaaccessib.experiment.entity;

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

public final class FileStore {
    private static final int[] STATE_TABLE = {55, 78, 194};

    private final String marker;

    private final long revision;

    public FileStore() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 29225L;
    }

    /**
     * Both sizes are clamped to 0..32 first, so negative input yields an empty table and the array
     * never exceeds 32x32; for example, cell y=1, x=2 is (2+68)^(1*68) = 70^68 = 2.
     */
    public static int[][] applyAddress(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] table = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                table[y][x] = (x + 68) ^ (y * 68);
            }
        }
        return table;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32, then inverts
     * all bits for a stateful drawable; width 24, height 16 gives 103079215120, and a drawable
     * reporting -1 for both gives -1, or 0 if stateful.
     */
    public static long bindCredential(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xgo2ca);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Masking the height stops a negative value from sign-extending over the width bits.
        long result = ((long) width << 32) ^ (height & 0xffffffffL);
        return drawable.isStateful() ? ~result : result;
    }

    /**
     * Parts are lowercased with Locale.US so the result does not change with the device language;
     * empty parts are dropped, and parts equal after lowercasing collapse into the first one's
     * position.
     */
    public static Set<String> composeShortcut(String seed) {
        Set<String> values = new LinkedHashSet<>();
        if (seed == null) {
            return values;
        }
        for (String part : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Letters and digits are lowercased and mixed in with a multiply-by-31 step, while any other
     * char is XORed in, so "A-b" gives 97, then 97^45 = 76, then 76*31+98 = 2454; the int wraps on
     * overflow.
     */
    public static int deliverInbox(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(R.string.xgkcuy);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static byte[] enqueueCredential(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array stays unchanged; applying the XOR with 0x38 twice
        // restores the original bytes.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x38;
        }
        return out;
    }

    public static Map<String, Integer> enqueueSecurity(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty: the index advances to whatever TimingLogger.putEntry returns, so
        // termination depends on that value reaching size, and a size of zero or less leaves the
        // map empty.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putEntry(i, 12, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Returns four values spaced 11 apart, for example seed 5 gives {5, 16, 27, 38}; the addition
     * wraps on overflow.
     */
    public static int[] estimateIdentity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 11);
        }
        return values;
    }

    public static String groupContent(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped; every other entry is trimmed and followed by the decoded
        // separator, so the result also ends with it.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative XOR result passes only when it
     * divides exactly; seed 0 gives 37619 % 5 = 4 and fails, while seed 0x92f3 gives 0 and passes.
     */
    public static boolean measurePlayer(long seed) {
        return ((seed ^ 0x92f3L) % 5L) == 0L;
    }

    public static String processTimeline(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.xgkcua);
        String type = resources.getResourceTypeName(R.layout.xgkcua);
        String name = resources.getResourceEntryName(R.layout.xgkcua);
        // The package, type and entry name of the same layout are fed to the builder in that
        // order, and the finished string comes from TimingLogger.finishBuilder.
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishBuilder(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Makes two passes, a mean first and then deviations from it. The accumulation is delegated to
     * TimingLogger.addSquaredDeviation, and the sum is divided by n, not n-1, before the square
     * root.
     */
    public static double readCredential(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each round picks one of four updates from the low two bits of the current value; seed 4 with
     * 2 rounds goes 4, then (8)^0x3f = 55, then 55^63 = 8.
     */
    public static int refreshMessage(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x3f;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 63;
                    break;
            }
        }
        return value;
    }

    public static long refreshNavigation(long seed, int rounds) {
        long value = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // A seed of 0 stays 0 through every round, and a round count of zero or less returns
            // the seed unchanged.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int scanCamera(Context context) {
        if (context == null) {
            return 0;
        }
        // AnimationUtils.loadAnimation throws Resources.NotFoundException if the id does not
        // resolve, and this method does not catch it.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long value = (animation.getDuration() * 31L) + animation.getStartOffset();
        android.view.animation.Interpolator interpolator = animation.getInterpolator();
        if (interpolator != null) {
            value ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the high half of the long into the low half before narrowing; duration 300 with
        // offset 0 gives 9300.
        return (int) (value ^ (value >>> 32));
    }

    public static String weaveArchive(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Walking backwards and then reversing the builder keeps the input order, so the net
        // effect is XORing each char with 2, turning 'a' into 'c'.
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 2));
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
