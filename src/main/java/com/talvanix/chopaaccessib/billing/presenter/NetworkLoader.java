/*
 * Static helpers that XOR characters, fingerprint a drawable and an animation resource, scramble
 * ints and longs over a number of rounds, split strings into token sets and fill a bounded grid.
 * Nothing is shared between the methods and none depends on another being called first; describe()
 * alone needs an instance. A null Context makes the resource-based methods return 0.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NetworkLoader {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 94909L;

    private final static int[] WEIGHTS = {47, 80, 76};

    /**
     * Keeps character order and XORs each char with 3, so a second call restores the input.
     */
    public static String normalizeBilling(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 3));
        }
        return out.reverse().toString();
    }

    public static long serializeQueue(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131166119);
        // Width fills the high 32 bits and height the low 32; an intrinsic size of -1 shows up as
        // 0xffffffff in the low half because of the mask.
        long digest = ((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xffffffffL);
        // The stateful flag complements every bit, so the same size with and without state lists
        // gives different digests.
        if (drawable.isStateful()) digest = ~digest;
        return digest;
    }

    /**
     * Each round picks a step from the low two bits of the current value. For example, seed 4 with
     * one round hits case 0: (4<<1)^0x8c = 8^140 = 132.
     */
    public static int sortQueue(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x8c;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 140;
            }
        }
        return value;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int weaveFeedback(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        // Duration is weighted by 31 before adding the start offset, so swapping the two values
        // changes the signature.
        long signature = animation.getDuration() * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) signature ^= (long) TimingLogger.interpolatorHash(animation);
        // XORs the high half into the low half before narrowing, so the high bits still affect the
        // int result.
        return (int) (signature ^ (signature >>> 32));
    }

    /**
     * Xorshift 13/7/17 repeated rounds times; zero stays zero.
     */
    public static long partitionFeed(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Non-empty tokens are lowercased with Locale.US; a token that repeats after lowercasing is
     * stored once.
     */
    public static Set<String> filterExport(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) return values;
        for (String entry : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!entry.isEmpty()) values.add(entry.toLowerCase(Locale.US));
        }
        return values;
    }

    /**
     * Sizes are clamped to 0..32, and each cell is (column+33)^(row*33), so [1][0] is 33^33 = 0.
     */
    public static int[][] bindTracking(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int row = 0; row < safeCols; row++) {
            for (int column = 0; column < safeRows; column++) {
                matrix[row][column] = (column + 33) ^ (row * 33);
            }
        }
        return matrix;
    }
}
