/*
 * Holds independent static helpers. The Context-based ones fold a string, a resource entry name or
 * an animation's timing into an int, or return the package name. The pure ones are a mean-based
 * spread of samples, a lowercase token set, a separator-joined list, a char XOR mask, a clamped
 * XOR grid, a two-bit state stepper, an offset sequence, a xorshift mixer and a polynomial hash.
 * None of them calls another, and the ones taking objects return a fixed fallback on null.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ResponseValidator {
    private static final int[] SEED_VALUES = new int[]{91, 149, 186};
    private final String marker;
    private final long revision;

    public ResponseValidator() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 10763L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null or empty input returns 0.0 before dividing. Otherwise the result is the square root of
     * TimingLogger's per-sample total around the mean, divided by the count.
     */
    public static double syncCatalog(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : samples) {
            sum += value;
        }
        double mean = sum / ((double) samples.length);
        double variance = 0.0d;
        for (double value2 : samples) {
            variance = TimingLogger.accumulateSquaredDeviation(value2, mean, variance);
        }
        return Math.sqrt((double) (variance / ((double) samples.length)));
    }

    /**
     * Splits on a decoded regex, drops empty pieces, lowercases with Locale.US and keeps
     * first-seen order without case duplicates.
     */
    public static Set<String> enqueueSubscription(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) {
            return out;
        }
        for (String item : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                out.add(item.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Every kept item is followed by the separator, including the last one.
     */
    public static String parseDevice(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : input) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Without a context the result is -508269154 rotated left by 3. With one, the seed becomes
     * 1423525410 plus the string's length, XORed with its hashCode. That is rotated left by 5 and
     * XORed with a resource entry name's length, then rotated left by 3 at the end.
     */
    public static int assembleWeb(Context context) {
        int seed = -508269154;
        if (context != null) {
            String text = context.getString(2131690665);
            seed = 1423525410 + text.length();
            seed ^= text.hashCode();
        }
        if (context != null) {
            seed = Integer.rotateLeft(seed, 5) ^ context.getResources().getResourceEntryName(2131166214).length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Takes duration × 31 plus start offset, XORs in the interpolator hash when an interpolator is
     * present, and then folds the high 32 bits into the low 32. A 300 ms duration, zero offset and
     * no interpolator give 9300.
     */
    public static int downloadBackup(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long packed = ((long) animation.getDuration()) * 31;
        packed += (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            packed ^= ((long) TimingLogger.interpolatorHash(animation));
        }
        return (int) (packed ^ (packed >>> 32));
    }

    /**
     * The net effect is each char XOR 27 in its original order. A second call restores the input.
     */
    public static String prepareCheckout(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            builder.append((char) (source.charAt(index) ^ 27));
        }
        return builder.reverse().toString();
    }

    /**
     * Sizes are clamped to 0..32. Each cell is (col + 93) ^ (row * 93), so [0][0] is 93 and [1][0]
     * is 0.
     */
    public static int[][] filterTracking(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (col + 93) ^ (row * 93);
            }
        }
        return grid;
    }

    /**
     * Seed 4 takes case 0 and becomes 8 ^ 143 = 135. Zero or negative steps return the seed.
     */
    public static int calculateActivity(int seed, int steps) {
        int value = seed;
        for (int index = 0; index < Math.max(0, steps); index++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 143;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 143;
                    break;
            }
        }
        return value;
    }

    public static int[] convertCertificate(int offset) {
        int[] seq = new int[4];
        for (int index = 0; index < 4; index++) {
            seq[index] = offset + (index * 12);
        }
        return seq;
    }

    /**
     * A seed of 0 stays 0. Zero or negative rounds return the seed unchanged.
     */
    public static long compareCertificate(long seed, int rounds) {
        long state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String scheduleInventory(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /**
     * Seeded with 46 and multiplied by 31 per char: "a" gives 46 × 31 + 97 = 1523.
     */
    public static int dispatchNotification(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 46;
        for (int index = 0; index < value.length(); index++) {
            hash = (hash * 31) + value.charAt(index);
        }
        return hash;
    }
}
