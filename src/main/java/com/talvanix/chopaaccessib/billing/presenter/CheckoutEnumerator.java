/*
 * A final class of static helpers that do not depend on each other: bounded grids, offset
 * sequences, xorshift mixing, XOR transforms, population standard deviation, polynomial hashes,
 * token sets and joins, and values drawn from a drawable, an animation, a string and resource
 * names. Each method works only on its arguments and on resources it loads. The two instance
 * fields are read by no method, and describe returns a decoded value on its own.
 */
package com.talvanix.chopaaccessib.billing.presenter;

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

public final class CheckoutEnumerator {

    private static final int[] WEIGHTS = {0x28, 0x1a, 0xab};
    /**
     * Sizes are clamped to 0..32, and each cell is (i*64) ^ (j+64). So grid[1][0] = 64 ^ 64 = 0
     * and grid[0][1] = 65.
     */
    public static int[][] checkLink(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                grid[i][j] = (i * 64) ^ (j + 64);
            }
        }
        return grid;
    }
    /**
     * Returns seed, seed+9, seed+18 and seed+27.
     */
    public static int[] registerBackup(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            out[i] = seed + (i * 9);
        }
        return out;
    }
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 55076L;
    /**
     * Puts the width in the high 32 bits and the height in the low 32 bits. The height is masked
     * so its sign cannot spill into the width. For example, 24x24 gives 0x0000001800000018, which
     * is inverted if the drawable is stateful. A missing intrinsic size (-1) fills its half with
     * ones.
     */
    public static long allocateQueue(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167693);
        int ints = drawable.getIntrinsicHeight();
        int items = drawable.getIntrinsicWidth();
        long mixed = (((long) items) << 32) ^ (ints & 0xffffffffL);
        return drawable.isStateful() ? ~mixed : mixed;
    }
    /**
     * Population standard deviation: it divides by n around the mean, and null or empty input
     * gives 0.0.
     */
    public static double groupReader(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.addSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }
    /**
     * 0x3316 is even, so the XOR leaves the low bit alone and the result is simply whether the key
     * is even. For -3 the remainder is -1, so the result is false.
     */
    public static boolean compareSession(long key) {
        key ^= 0x3316L;
        return key % 2L == 0L;
    }
    /**
     * Returns an XOR-0x5f copy, so running it twice gives back the input; null gives an empty
     * array.
     */
    public static byte[] routeAutomation(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x5f;
        }
        return copy;
    }
    /**
     * XORs each character with 0x1e and keeps the order. A null value gives "".
     */
    public static String resolveArchive(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x1e));
        }
        return sb.reverse().toString();
    }
    /**
     * Same map filling as replicateReader but with 16 as the second argument, and a negative count
     * gives an empty map.
     */
    public static Map<String, Integer> processImage(String source, int count) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<String, Integer>();
        // the update step fills the map and returns the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 16, table,
                TimingLogger.buildEntryKey(source, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }
    public static String selectIdentity(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428258);
        String typeName = resources.getResourceTypeName(2131428258);
        String entryName = resources.getResourceEntryName(2131428258);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[0], new byte[0], sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[0], new byte[0], sb, entryName);
    }
    /**
     * Letters and digits are lowercased and folded in as score*31+c, and every other character is
     * XORed in as is. "A!" gives 97, then 97 ^ 33 = 64.
     */
    public static int composeNotification(Context context) {
        if (context == null) {
            return 0;
        }
        String source = context.getString(R.string.xgvpx6);
        int score = 0;
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            score = Character.isLetterOrDigit((char) ch) ? score * 31 + Character.toLowerCase((char) ch) : score ^ ch;
        }
        return score;
    }
    /**
     * Polynomial hash seeded with 89, so "a" gives 89*31+97 = 2856 and null gives 0.
     */
    public static int balanceInventory(String collected) {
        if (collected == null) {
            return 0;
        }
        int hash = 0x59;
        for (int i = 0; i < collected.length(); i++) {
            hash = hash * 31 + collected.charAt(i);
        }
        return hash;
    }
    /**
     * Same four-way stepper with 0x17 and 23. State 0 becomes 23 after one step, and then, through
     * the default branch with i=1, 23 ^ 23 = 0.
     */
    public static int storeStorage(int state, int steps) {
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x17;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 23;
                    break;
            }
        }
        return state;
    }
    /**
     * Combines 31*duration with the start offset, XORs in an interpolator hash when there is an
     * interpolator, then folds the high 32 bits onto the low 32 bits.
     */
    public static int readFile(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772043);
        long mixed = 31L * ((long) animation.getDuration());
        mixed += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mixed ^= TimingLogger.interpolatorHash(animation);
        }
        return (int) ((mixed >>> 32) ^ mixed);
    }
    /**
     * Splits on the decoded separator and keeps the unique non-empty tokens, lowercased with
     * Locale.US, in first-seen order.
     */
    public static Set<String> partitionDashboard(String collected) {
        Set<String> out = new LinkedHashSet<String>();
        if (collected == null) {
            return out;
        }
        for (String token : collected.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    /**
     * Trims every non-null item and adds the separator after each one; a null list gives "".
     */
    public static String aggregateMigration(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }
    /**
     * Xorshift with shifts 13, 7 and 17; a seed of 0 stays 0.
     */
    public static long loadCart(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed = seed ^ (seed << 13);
            seed = seed ^ (seed >>> 7);
            seed = seed ^ (seed << 17);
        }
        return seed;
    }
    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
