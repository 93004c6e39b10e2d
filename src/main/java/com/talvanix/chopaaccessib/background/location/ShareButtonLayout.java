/*
 * Supplies a custom view that draws a filled anti-aliased circle centred in its bounds, plus a set
 * of independent static helpers. The helpers transform byte arrays, strings, numbers and app
 * resources into derived values. None of the helpers read or change view state, so they can be
 * called in any order and from any thread that may use the given Context. The only shared state is
 * the reused paint and the matrix size cap.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShareButtonLayout extends View {

    /**
     * Reused on every draw so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int[] DEFAULT_VALUES = {79, 142, 238};

    /**
     * Upper bound for both matrix dimensions in connectPreview.
     */
    private static final int MAX_MATRIX = 32;

    public ShareButtonLayout(Context context) {
        super(context);
    }

    /**
     * Works on a copy, so the caller's array is untouched, and null yields an empty array. XOR
     * with 0x0A undoes itself: 0x41 becomes 0x4B and back again.
     */
    public static byte[] balancePreview(byte[] input) {
        if (input == null) return new byte[0];
        byte[] result = Arrays.copyOf(input, input.length);

        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x0A;
        }
        return result;
    }

    /**
     * Each size is clamped to 0..32, so a negative size gives an empty array. Since + and * bind
     * tighter than ^, the cell is (col + 30) ^ (row * 30). For row 1, col 2 that is 32 ^ 30 = 62.
     */
    public static int[][] connectPreview(int x, int y) {
        int width = Math.max(0, Math.min(MAX_MATRIX, x));
        int height = Math.max(0, Math.min(MAX_MATRIX, y));

        int[][] values = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                values[row][col] = col + 30 ^ row * 30;
            }
        }
        return values;
    }

    /**
     * Letters and digits are lowercased and folded in with a multiplier of 31, and any other
     * character is XORed in, with overflow wrapping. For the text "A-": 'a' gives 97, then 97 ^ 45
     * = 76.
     */
    public static int convertLink(Context context) {
        if (context == null) return 0;
        int hashIndex = 0;
        String text = context.getString(2131689885);
        for (int i = 0; i < text.length(); i++) {
            char value = text.charAt(i);
            if (Character.isLetterOrDigit(value)) {
                int lowerCase = Character.toLowerCase(value);
                hashIndex = hashIndex * 31 + lowerCase;
                continue;
            }
            hashIndex ^= value;
        }
        return hashIndex;
    }

    /**
     * Runs i rounds of 13/7/17 xorshift steps, and a negative i counts as zero rounds, so the
     * input is returned as is. A value of zero stays zero for any number of rounds.
     */
    public static long convertMessage(long value, int i) {
        long result = value;
        for (int index = 0; index < Math.max(0, i); index++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static boolean copyIdentity(long value) {
        // Java's % keeps the dividend's sign, so only an exact multiple of 5 after the XOR passes.
        // For example 0x7E9D XORs to 0 and returns true.
        return ((value ^ 0x7E9DL) % 5) == 0;
    }

    /**
     * The backward walk and the final reverse cancel out, so characters keep their order and each
     * is XORed with 0x07; "a" (97) becomes "f" (102).
     */
    public static String deliverSession(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x07));
        }
        return builder.reverse().toString();
    }

    /**
     * A negative length gives an empty map. Keys keep insertion order.
     */
    public static Map<String, Integer> foldFeed(String source, int length) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the fold step returns the next index
        for (int index = 0; index < Math.max(0, length); ) {
            String key = TimingLogger.buildKey(source, new StringBuilder(), index);
            index = TimingLogger.foldStep(index, 4, result, key, index, 1);
        }
        return result;
    }

    /**
     * Divides by n, not n - 1, for both the mean and the final spread. Null or empty input returns
     * 0.
     */
    public static double observeDocument(double[] input) {
        if (input == null || input.length == 0) return 0d;
        double total = 0d;
        for (double value : input) total += value;
        double average = total / input.length;
        double variance = 0d;
        for (double e : input) {
            variance = TimingLogger.accumulateSquare(e, average, variance);
        }
        return Math.sqrt(variance / input.length);
    }

    /**
     * Uses the same 31-multiplier fold as String.hashCode but starts from 57. Empty input returns
     * 57, and "a" gives 57 * 31 + 97 = 1864.
     */
    public static int resolveTracking(String input) {
        if (input == null) return 0;
        int hash = 0x0039;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * The low two bits of the current state pick each round's step. For seed 4 and one round, 4 &
     * 3 = 0, so the result is (4 << 1) ^ 0xF4 = 252. In the default branch, round 0 XORs by zero
     * and leaves the state unchanged.
     */
    public static int selectWeb(int seed, int rounds) {
        int state = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) switch (state & 0x03) {
            case 0:
                state = (state << 1) ^ 0x0000F4;
                break;
            case 1:
                state = (state >>> 1) + index;
                break;
            case 2:
                state = Integer.rotateLeft(state, 3);
                break;
            default:
                state ^= 0x0000F4 * index;
                break;
        }
        return state;
    }

    public static Set<String> storeAddress(String source) {
        Set<String> set = new LinkedHashSet<>();
        if (source == null) return set;
        String separator = StringDecoder.decodeText(new byte[0], new byte[0]);
        // String.split treats the separator as a regular expression. Empty pieces are dropped,
        // Locale.US keeps lowercasing independent of the device locale, and the set collapses
        // duplicates while keeping first-seen order.
        for (String item : source.split(separator)) {
            if (item.isEmpty()) continue;
            set.add(item.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int translateUpload(Context context) {
        if (context == null) return 0;
        // Throws if the resource is not an animation. A duration of 300 and an offset of 0 give
        // 9300 before the interpolator mix, and the last line folds the high 32 bits into the int.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        long result = animation.getDuration() * 31L;
        result += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (result ^ (result >>> 32));
    }

    public static long validateVideo(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131167524);
        // The width goes in the high half and the height in the low half. The mask stops a
        // negative height, such as -1 for no intrinsic size, from sign-extending over the width
        // bits.
        long hash = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) hash = ~hash;
        return hash;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-6201716);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The radius is a third of the shorter side, so a 300x150 view gets a radius of 50 centred
        // at (150, 75).
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public ShareButtonLayout(Context context, AttributeSet set) {
        super(context, set);
    }
}
