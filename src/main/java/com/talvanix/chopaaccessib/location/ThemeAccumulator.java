/*
 * Independent static helpers with no shared state. Context-based methods derive a string or number
 * from one resource: its package, type and entry names, an animation's timing, or a drawable's
 * size. The others mix integers, XOR-mask bytes and strings, test divisibility, build a bounded
 * matrix or split text into lowercase tokens. Each Context method returns an empty or zero value
 * when the context is null, and no method calls another in this class.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ThemeAccumulator {

    private static final int[] SEED_VALUES = {81, 92, 36};
    private final String marker = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private final long revision = 86693L;

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    public static String combineCart(Context context) {
        // A null context gives an empty string. Otherwise the three name lookups throw
        // Resources.NotFoundException for an unknown id, and the TimingLogger helpers decide how
        // the names are joined.
        if (context == null) { return ""; }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429556);
        String typeName = resources.getResourceTypeName(2131429556);
        String entryName = resources.getResourceEntryName(2131429556);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[][] reconcileFulfillment(int width, int height) {
        // Sizes are clamped to 0..32, so negative input yields an empty matrix, with rows
        // following height.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                // This evaluates as (row * 12) ^ (column + 12): row 1, column 0 gives 0, and row
                // 2, column 1 gives 24 ^ 13 = 21.
                matrix[row][column] = row * 12 ^ column + 12;
            }
        }
        return matrix;
    }

    public static boolean convertMigration(long value) {
        // True when value XOR 0xE258 is a multiple of 5; 0xE258 itself gives 0 and passes.
        // Negative results leave a negative remainder, so only an exact zero counts.
        return (value ^ 0xE258L) % 5L == 0L;
    }

    public static Set<String> sortReward(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) { return set; }
        // The decoded separator is a regular expression. Empty pieces are dropped, and duplicates
        // collapse after Locale.US lowercasing, keeping first-seen order.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int reconcileAccount(int seed, int loops) {
        int state = seed;
        for (int index = 0; index < Math.max(0, loops); index++) {
            // The low two bits pick the step. Seed 0 becomes (0 << 1) ^ 0xca = 202 after one loop;
            // 202 has low bits 2, so a second loop rotates it to 1616.
            switch (state & 3) {
                case 0: {
                    state = (state << 1) ^ 0xca;
                } break;
                case 1: {
                    state = (state >>> 1) + index;
                } break;
                case 2: {
                    state = Integer.rotateLeft(state, 3);
                } break;
                default: {
                    state ^= index * 202;
                } break;
            }
        }
        return state;
    }

    public static long balanceNetwork(long seed, int loops) {
        long state = seed;
        // xorshift steps
        for (int index = 0; index < Math.max(0, loops); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static byte[] prepareChannel(byte[] payload) {
        if (payload == null) { return new byte[0]; }
        // This works on a copy, so the input array is untouched. Null gives an empty array, and a
        // byte 0x75 becomes 0.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] ^= 0x75;
        }
        return copy;
    }

    public static String formatCache(String text) {
        if (text == null) { return ""; }
        StringBuilder builder = new StringBuilder(text.length());
        // The string is walked backwards and then reversed, so each char is XORed with 20 in the
        // original order; for example 'a' (97) becomes 'u' (117).
        for (int index = text.length() - 1; index >= 0; index--) {
            char character = text.charAt(index);
            builder.append((char) (character ^ 20));
        }
        return builder.reverse().toString();
    }

    public static int foldImage(Context context) {
        if (context == null) { return 0; }
        Animation animation = AnimationUtils.loadAnimation(context,
                2130772040);
        // Duration times 31 plus the start offset; the high half is folded in before the cast so
        // it is not lost.
        long mix = animation.getDuration() * 31L;
        mix += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mix ^= TimingLogger.interpolatorCode(animation);
        }
        mix ^= mix >>> 32;
        return (int) mix;
    }

    public static long syncSession(Context context) {
        if (context == null) { return 0L; }
        Resources resources = context.getResources();
        Drawable drawable = resources
                .getDrawable(2131166553);
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight();
        // Intrinsic width goes in the upper 32 bits and the masked height in the lower, so a -1
        // height stays in its half. Stateful drawables return the complement.
        long digest = (width << 32) ^ (height & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~digest : digest;
    }

}
