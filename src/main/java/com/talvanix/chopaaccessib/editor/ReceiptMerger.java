/*
 * A final holder of static helpers with two final instance fields. Methods that take a Context
 * read a drawable, an animation, a string or a layout's names, and return 0, 0L or "" when the
 * context is null. The others are pure functions over numbers, arrays and strings: XOR masks,
 * hashes, xorshift and switch-driven bit mixing, a clamped matrix fill, a root-mean-square spread,
 * and regex splitting into a lowercase set.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReceiptMerger {

    private final long revision = 81383L;
    private final String marker = StringDecoder.inverse(new byte[]{}, new byte[]{});

    /**
     * Width goes in the high 32 bits and height in the low 32 bits. The height is masked so that a
     * value of -1 (no intrinsic size) does not sign-extend over the width. For example, a 24x24
     * drawable gives 0x0000001800000018, and a stateful drawable gives its bitwise complement.
     */
    public static long encodeProfile(Context context) {

        if (context == null) {
            return 0L;
        }

        android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(2131167606);
        long value = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            value = ~value;
        }
        return value;

    }

    /**
     * The result is true only when value ^ 0xB8 is a multiple of 10, including negative multiples.
     * For example, 184 gives 0 and 178 gives 10; both are true.
     */
    public static boolean verifyInventory(long value) {

        return ((value ^ 0xB8L) % 10) == 0;

    }

    /**
     * Same mean-then-accumulateSquare computation as the standard-deviation-style helper: null or
     * empty gives 0.0, and the divisor is n.
     */
    public static double downloadVideo(double[] values) {

        if (values == null || values.length == 0) {
            return 0.0;
        }

        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.accumulateSquare(v, avg, acc);

        }
        return Math.sqrt(acc / values.length);

    }

    /**
     * Splits on a regex from StringDecoder, skips empty parts, and lowercases with Locale.US into
     * a LinkedHashSet that drops repeats.
     */
    public static Set<String> compressLocation(String input) {

        java.util.Set<String> set = new java.util.LinkedHashSet<>();
        if (input == null) {
            return set;
        }

        String[] parts = input.split(StringDecoder.inverse(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(java.util.Locale.US));
            }

        }
        return set;

    }

    /**
     * The math is done in a long so duration*31 cannot overflow an int. For example, 300 ms with
     * no offset gives 9300. Interpolator flags are mixed in only when an interpolator is set, and
     * the last step folds the high half into the low half.
     */
    public static int processSecurity(Context context) {

        if (context == null) {
            return 0;
        }

        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        long bits = ((long) animation.getDuration()) * 0x1FL + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            bits ^= TimingLogger.animationFlags(animation);

        }
        return (int) (bits ^ (bits >>> 32));

    }

    /**
     * Returns base, base+10, base+20 and base+30; for example, 5 gives {5, 15, 25, 35}. Values
     * wrap near Integer.MAX_VALUE.
     */
    public static int[] deliverCalendar(int base) {

        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = base + (i * 10);

        }
        return result;

    }

    /**
     * The low two bits choose each step's transform. For example, value 2 over 2 steps rotates to
     * 16, then (16<<1) ^ 0xB8 gives 152.
     */
    public static int copyTheme(int value, int steps) {

        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xB8;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 184;
                    break;
            }

        }
        return value;

    }

    /**
     * The loop runs max(0, count) times through advanceTally's returned index, passing 3 as its
     * second argument, and returns the map in insertion order.
     */
    public static Map<String, Integer> filterProduct(String text, int count) {

        java.util.LinkedHashMap<String, Integer> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.advanceTally(i, 3, map,
                TimingLogger.appendKey(text, new StringBuilder(), i), i, 1)) {
            // the update clause fills the map and yields the next index
        }
        return map;

    }

    /**
     * Sizes are clamped to 0..32, and the matrix is indexed [col][row]. For example, x=1, y=0
     * gives 25 ^ 25 = 0.
     */
    public static int[][] mapTimeline(int rows, int cols) {

        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int x = 0; x < safeCols; x++) {
            for (int y = 0; y < safeRows; y++) {
                matrix[x][y] = (x * 25) ^ (y + 25);

            }
        }
        return matrix;

    }

    /**
     * Xorshift with shifts 13, 7 and 17; negative rounds act as zero, and zero state stays zero.
     */
    public static long parseAccount(long state, int rounds) {

        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;

    }

    /**
     * The net effect is an XOR of each char with 0xE in the original order, so 'a' becomes 'o'.
     * Applying the method twice restores the text.
     */
    public static String storeCache(String text) {

        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = (char) (text.charAt(i) ^ 0xE);
            builder.append(c);
        }
        return builder.reverse().toString();

    }

    /**
     * A 31-multiplier hash with seed 0x35; for example, "a" gives 53*31 + 97 = 1740. Null gives 0.
     */
    public static int reconcileReward(String text) {

        if (text == null) {
            return 0;
        }

        int hash = 0x35;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);

        }
        return hash;

    }

    /**
     * Returns an XORed copy, so the caller's array is untouched; 0x41 becomes 0x46, and null gives
     * an empty array.
     */
    public static byte[] replicateOffline(byte[] data) {

        if (data == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 7);

        }
        return copy;

    }

    /**
     * Letters and digits are lowercased and folded in with a factor of 31, while other chars are
     * XORed in directly. For example, "A-" gives 97, then 97 ^ 45 = 76.
     */
    public static int registerDashboard(Context context) {

        if (context == null) {
            return 0;
        }

        String key = context.getString(2131691193);
        int token = 0;
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                token = (token * 31) + Character.toLowerCase(ch);
            } else {
                token ^= ch;
            }

        }
        return token;

    }

    /**
     * Builds a resource path from the package, type and entry names through TimingLogger; a null
     * context gives "".
     */
    public static String publishLibrary(Context context) {

        if (context == null) {
            return "";
        }

        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131427903);
        String type = res.getResourceTypeName(2131427903);
        String name = res.getResourceEntryName(2131427903);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.buildResourcePath(new byte[]{}, new byte[]{}, sb, name);

    }

    /**
     * Calls StringDecoder anew on each invocation.
     */
    public String describe() {

        return StringDecoder.inverse(new byte[]{}, new byte[]{});

    }

    private static final int[] DEFAULT_VALUES = {74, 84, 103};

}
