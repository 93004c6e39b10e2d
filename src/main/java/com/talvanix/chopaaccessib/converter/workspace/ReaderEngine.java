/*
 * Groups unrelated static helpers that derive numbers, strings, sets, grids and byte arrays from
 * numbers, strings or Android resources such as an animation, a drawable and a resource's names.
 * No method calls another in the class, and PerfLogger and StringDecoder supply hashing, appending
 * and decoded strings. No static state is written, so the methods can be called in any order.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ReaderEngine {
    private static final int[] STATE_TABLE = {91, 151, 192};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 88776L;

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                                    new byte[]{});
    }

    /**
     * Hashes the loaded animation's duration times 31 plus its start offset, and XORs in
     * PerfLogger's interpolator hash when an interpolator is set. The 64-bit hash is folded to an
     * int by XORing its high half into the low half, because >>> binds tighter than ^. A null
     * Context returns 0.
     */
    public static int assembleComment(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        long hash = animation.getDuration() * 31L;
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= (long) PerfLogger.interpolatorHash(animation);
        }
        return (int) (hash >>> 32 ^ hash);
    }

    /**
     * Splits on the decoded regex, skips empty pieces and lowercases the rest with Locale.US into
     * an insertion-ordered set, so pieces differing only in case collapse to the first one seen.
     * Null input gives an empty set.
     */
    public static Set<String> compressMetadata(String input) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Same clamped grid as ProductGateway.storeShipment, with 63 as the constant; for example,
     * cell x=0, y=1 holds 63 ^ 63 = 0.
     */
    public static int[][] decompressImage(int width, int height) {
        int boundedWidth = Math.max(0, Math.min(32, width));
        int boundedHeight = Math.max(0, Math.min(32, height));
        int[][] map = new int[boundedHeight][boundedWidth];
        for (int y = 0; y < boundedHeight; y++) {
            for (int x = 0; x < boundedWidth; x++) {
                map[y][x] = (63 + x) ^ (y * 63);
            }
        }
        return map;
    }

    /**
     * XORs a copy of each byte with 18 and leaves the input untouched. Running it on its own
     * output restores the input, and null yields an empty array.
     */
    public static byte[] decryptCertificate(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ (byte) 18);
        }
        return output;
    }

    /**
     * Takes the average first, then builds a running total with PerfLogger.accumulateSquare,
     * divides it by the count and takes the square root. Returning early for null or empty input
     * keeps the division by zero from happening.
     */
    public static double joinPreference(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;
        double sumOfSquares = 0.0;
        for (double value : values) {
            sumOfSquares = PerfLogger.accumulateSquare(value, average, sumOfSquares);
        }
        return Math.sqrt(sumOfSquares / values.length);
    }

    /**
     * Same xorshift rounds with shifts 13, 7 and 17 as ProductGateway.applyResponse; a stage count
     * of zero or less returns the input unchanged.
     */
    public static long partitionOffline(long value, int stages) {
        long state = value;
        for (int index = 0; index < Math.max(0, stages); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Because % keeps the dividend's sign, only XOR results that are exact multiples of 4 pass;
     * source 69572 gives 0 and returns true.
     */
    public static boolean prepareAccount(long source) {
        return ((source ^ 69572L) % 4L) == 0L;
    }

    public static long publishOffline(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg6u30);
        // Intrinsic width fills the high 32 bits and height the low 32 bits. The mask keeps a
        // height of -1, meaning no intrinsic size, from overwriting the width bits.
        long hash = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) {
            // Stateful drawables get the bitwise complement, so they hash differently from a
            // stateless drawable of the same size.
            hash = ~hash;
        }
        return hash;
    }

    /**
     * The backward walk and the final reverse cancel out, leaving each char XORed with 10 in its
     * original place; for example, "a" becomes "k".
     */
    public static String restoreEvent(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = (value.length() - 1); index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ (char) 10));
        }
        return builder.reverse().toString();
    }

    /**
     * Same four-way step as ProductGateway.normalizeBackup, using 0x62 and 98. For example, value
     * 1 with one iteration ends in 01 and becomes (1 >>> 1) + 0 = 0.
     */
    public static int saveActivity(int value, int iterations) {
        int accumulator = value;
        for (int step = 0; step < Math.max(0, iterations); step++) {
            switch (accumulator & 0x3) {
                case 0:
                    accumulator = (accumulator << 1) ^ 0x62;
                    break;
                case 1:
                    accumulator = (accumulator >>> 1) + step;
                    break;
                case 2:
                    accumulator = Integer.rotateLeft(accumulator, 3);
                    break;
                default:
                    accumulator ^= (step * 98);
                    break;
            }
        }
        return accumulator;
    }

    /**
     * Reads the package, type and entry names of one resource ID and passes them to PerfLogger,
     * which starts a builder from the package name and appends the type and then the entry. A null
     * Context returns an empty string. Each getResource*Name call throws
     * Resources.NotFoundException for an unknown ID.
     */
    public static String syncLocation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428612);
        String type = resources.getResourceTypeName(2131428612);
        String entry = resources.getResourceEntryName(2131428612);
        StringBuilder builder = PerfLogger.startBuilder(packageName);
        PerfLogger.appendPart(new byte[]{},
                              new byte[]{},
                              builder,
                              type);
        return PerfLogger.appendEntry(new byte[]{},
                                      new byte[]{},
                                      builder,
                                      entry);
    }

}
