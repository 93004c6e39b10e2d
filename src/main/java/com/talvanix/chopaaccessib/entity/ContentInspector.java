/*
 * Collects static helpers that compute values either from an Android Context's resources or from
 * plain arguments. They cover resource-name joining, an animation fingerprint, xorshift and
 * branching integer mixers, a per-char XOR, a population standard deviation, a lowercase token set
 * and a clamped grid. None of them reads or writes shared state, so they can be called in any
 * order. The one instance method, describe, returns a string from StringDecoder.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ContentInspector {
    private static final int[] STATE_TABLE = {29, 168, 122};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 45104L;

    /**
     * Combines the package, type and entry names of R.layout.skec through TimingLogger; a null
     * context gives an empty string.
     */
    public static String decodeCamera(final Context context) {
        if (context == null) {
            return "";
        }

        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(R.layout.skec);
        final String typeName = resources.getResourceTypeName(R.layout.skec);
        final String entryName = resources.getResourceEntryName(R.layout.skec);
        final StringBuilder builder = TimingLogger.startBuilder(packageName);


        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    // Xorshift steps, repeated the given number of rounds.
    public static long deduplicateFeed(long seed, int rounds) {
        // Seed 0 stays 0, and rounds <= 0 return the seed unchanged.
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int deduplicateTask(final Context context) {
        if (context == null) {
            return 0;
        }
        // loadAnimation throws Resources.NotFoundException if the ID is not an animation resource.
        final Animation animation = AnimationUtils.loadAnimation(
                context,
                2130772045
        );
        long bits = animation.getDuration();
        // Folds duration and start offset into one long: duration 300 with offset 0 gives 9300,
        // which is also the result when there is no interpolator.
        bits = bits * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            bits ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // XORs the high 32 bits into the low 32 so that both halves affect the int result.
        return (int) (bits ^ (bits >>> 32));
    }

    public static String indexMedia(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder cipher = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            // Built backwards and then reversed, so the net effect is each char XOR 0x17 in
            // original order: "A" becomes "V".
            cipher.append((char) (input.charAt(index) ^ 0x17));
        }
        return cipher.reverse().toString();
    }

    public static double joinBookmark(double[] values) {
        // Null or empty input returns 0 before any division by length. The sum is divided by n,
        // not n - 1, so this is a population measure; for {2, 4} the mean is 3.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double accumulator = 0.0;
        for (double value : values) {
            accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    public static int joinHistory(int seed, int rounds) {
        int value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current value pick the step each round. Seed 4 over two
            // rounds: 4 becomes 8 ^ 0x33 = 59, then 59 ^ 51 = 8.
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0x33;
                    break;
                case 1:
                    // >>> shifts in zeros, so a negative value turns positive here.
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 51;
                    break;
            }
        }
        return value;
    }

    public static Set<String> resolveWeb(final String text) {
        final Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        // Same tokenising as in the activities: regex delimiter, empty parts dropped, Locale.US
        // lowercase, and duplicates kept once in first-seen order.
        final String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int[][] selectAuth(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // Each side is clamped to 0..32; cell [1][2] is 40 ^ 42 = 2.
                grid[row][col] = (row * 40) ^ (col + 40);
            }
        }
        return grid;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
