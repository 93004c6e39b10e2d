/*
 * Static helpers that derive values from resources (an animation's timing, a drawable's size and
 * statefulness, a resource's name parts, a string resource's text) and from strings, numbers and
 * arrays. They share no mutable state and need no call order. decodeHistory and evaluateBackup
 * compute the same xorshift, and createReport and uploadUpload split or join lists the same way as
 * OfflineDispatcher's balanceBilling and archiveAuth.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class PermissionRepository {
    private static final int[] STATE_TABLE = new int[] {14, 77, 68};
    private final long revision = 95335L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The low two bits choose each step. For example, seed 1 with 2 rounds goes to (1>>>1)+0 = 0,
     * then to 0^0xFB = 251. Zero or negative rounds return the seed.
     */
    public static int assembleEvent(int seed, int rounds) {
        int current = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0xFB;
                    break;
                case 1:
                    current = (current >>> 1) + step;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= step * 251;
                    break;
            }
        }
        return current;
    }

    /**
     * Both sides are clamped to 0..32. For example, cell y=0, x=0 is 0^25 = 25, and cell y=1, x=0
     * is 25^25 = 0.
     */
    public static int[][] joinMessage(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (y * 25) ^ (x + 25);
            }
        }
        return grid;
    }

    /**
     * Duration times 31 plus the start offset, XORed with the interpolator's value when one is
     * set. The 64-bit result is folded to an int by XORing its high and low halves. A null context
     * gives 0.
     */
    public static int writeContent(Context context) {
        if (context == null) {
            return 0;
        }

        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long result = animation.getDuration() * 31L;
        result += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) TimingLogger.readInterpolator(animation);
        }
        return (int) (result ^ (result >>> 32));
    }

    /**
     * An xorshift (13, 7, 17) per round. A zero seed stays zero.
     */
    public static long decodeHistory(long seed, int rounds) {
        long value = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Intrinsic width goes in the high 32 bits and height in the low 32, masked so a negative
     * height cannot sign-extend. For example, a width of -1, reported when there is no intrinsic
     * size, fills the high half with ones. A stateful drawable returns the bitwise complement.
     */
    public static long encodeInventory(Context context) {
        if (context == null) {
            return 0L;
        }

        Drawable drawable = context.getResources().getDrawable(2131166119);
        long result = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~result : result;
    }

    /**
     * A copy with every byte XORed with 0x5F; applying it again restores the input.
     */
    public static byte[] groupContent(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] values = Arrays.copyOf(source, source.length);
        for (int index = 0; index < values.length; index++) {
            values[index] ^= 0x5F;
        }
        return values;
    }

    /**
     * Splits on the decoded regex, drops empty pieces, and lowercases with Locale.US. First-seen
     * order is kept and duplicates are dropped.
     */
    public static Set<String> createReport(String source) {
        Set<String> values = new LinkedHashSet<>();
        if (source == null) {
            return values;
        }

        for (String part : source.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * A zero remainder is zero whatever the sign, so negative adjusted values are tested
     * correctly.
     */
    public static boolean inspectRequest(long value) {
        long adjusted = value ^ 0x15FCBL;
        return adjusted % 10 == 0;
    }

    /**
     * Seeded with 75, with wrapping overflow. For example, "a" gives 75*31+97 = 2422.
     */
    public static int balanceFeedback(String source) {
        if (source == null) {
            return 0;
        }

        int result = 75;
        for (int index = 0; index < source.length(); index++) {
            result = (result * 31) + source.charAt(index);
        }
        return result;
    }

    /**
     * The builder starts from the package name and then takes the type, and the result is what
     * appendLabel returns after it adds the entry name.
     */
    public static String translateAsset(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429623);
        String type = resources.getResourceTypeName(2131429623);
        String entry = resources.getResourceEntryName(2131429623);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, type);
        return TimingLogger.appendLabel(new byte[] {}, new byte[] {}, builder, entry);
    }

    /**
     * The population standard deviation: the mean first, then squared deviations through
     * accumulateSquare, divided by n.
     */
    public static double dispatchConfig(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }

        double average = 0.0d;
        for (double value : values) {
            average += value;
        }
        average /= values.length;

        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same xorshift as decodeHistory, so equal inputs give equal outputs.
     */
    public static long evaluateBackup(long seed, int rounds) {
        long value = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Letters and digits enter the 31-multiplier hash lowercased; any other char is only XORed in.
     * For example, "A-" gives 97, then 97^45 = 76.
     */
    public static int validateDashboard(Context context) {
        if (context == null) {
            return 0;
        }

        String source = context.getString(2131690614);
        int result = 0;
        for (int index = 0; index < source.length(); index++) {
                char value = source.charAt(index);
                if (Character.isLetterOrDigit(value)) {
                    result = (31 * result) + Character.toLowerCase(value);
                } else {
                    result ^= value;
                }
            }
        return result;
    }

    /**
     * Termination depends on fillPartition returning more than index; non-positive rounds give an
     * empty map.
     */
    public static Map<String, Integer> updateDevice(String source, int rounds) {
        Map<String, Integer> values = new LinkedHashMap<>();
        int index = 0;
        while (index < Math.max(0, rounds)) {
            String key = TimingLogger.buildKey(source, new StringBuilder(), index);
            int total = TimingLogger.fillPartition(index, 5, values, key, index, 1);
            index = total;
        }
        return values;
    }

    /**
     * The reverse append and final reverse cancel out, leaving each char XORed with 17 in place.
     * For example, 'A' (65) becomes 'P' (80).
     */
    public static String observeTimeline(String source) {
        if (source == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            builder.append((char) (source.charAt(index) ^ 17));
        }
        return builder.reverse().toString();
    }

    /**
     * Gives seed, seed+11, seed+22 and seed+33, with int wraparound.
     */
    public static int[] encryptShare(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 11);
        }
        return values;
    }

    /**
     * Trims non-null items and appends the decoded separator after each, including the last; a
     * null list gives "".
     */
    public static String uploadUpload(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
