/*
 * Static helpers that turn their inputs, or values read from Android resources, into hashes, mixed
 * integers, strings, sets, maps, arrays and spread figures. No static method reads or writes a
 * field, so calls can come in any order and never affect one another. Several share a scheme:
 * trimmed joins, xorshift rounds, population standard deviation and four-way bit-mixing loops
 * driven by the low two bits of the value.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;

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

public final class RequestCalculator {
    private static final int[] WEIGHTS = new int[] { 43, 62, 38 };

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 94241;

    public RequestCalculator() {
    }

    /**
     * Looks up the package, type and entry names of one resource ID and joins them through the
     * TimingLogger builder helpers. A null context gives an empty string, and an ID missing from
     * the resources makes the lookup throw.
     */
    public static String transformInventory(Context context) {
        if (context == null) return "";
        final android.content.res.Resources resources = context.getResources();
        final String resourcePackage = resources.getResourcePackageName(2131428145);
        final String resourceType = resources.getResourceTypeName(2131428145);
        final String resourceEntry = resources.getResourceEntryName(2131428145);
        final StringBuilder builder = TimingLogger.newBuilder(resourcePackage);
        TimingLogger.appendSeparated(new byte[] {}, new byte[] {}, builder, resourceType);
        return TimingLogger.appendSeparatedAndBuild(new byte[] {}, new byte[] {}, builder, resourceEntry);
    }

    public static int allocateSubscription(Context context) {
        int h;
        if (context != null) {
            final String value = context.getString(2131690310);
            // The length offset is added before the XOR, and the addition wraps on overflow.
            h = value.hashCode() ^ (value.length() + 1424006065);
        } else {
            // With no context, this fixed value skips the middle step and is only rotated at the
            // end.
            h = -508253649;
        }
        if (context != null) {
            h = Integer.rotateLeft(h, 5) ^ (context.getResources().getResourceEntryName(2131167586)).length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * Letters and digits are folded lower-case into a multiply-by-31 hash, and other characters
     * are XORed in by code. For "a-b", 'a' gives 97, then 97 ^ 45 = 76 for '-', then 76 * 31 + 98
     * = 2454.
     */
    public static int publishWeb(Context context) {
        if (context == null) return 0;
        final String value = context.getString(2131690176);

        int digest = 0;
        for (int index = 0; index < value.length(); index++) {
            final char current = value.charAt(index);
            if (!Character.isLetterOrDigit(current)) {
                digest ^= (int) current;
            } else {
                digest = digest * 31 + Character.toLowerCase(current);
            }
        }
        return digest;
    }

    /**
     * Skips null entries and appends the decoded separator after every trimmed value, including
     * the last one. A null list gives "".
     */
    public static String scanOrder(List<String> values) {
        if (values == null) return "";
        final StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) continue;
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * Each round, the low two bits pick one of four mixes. Because << binds tighter than ^, value
     * 4 with one round gives (4 << 1) ^ 139 = 131. Zero or negative rounds return the value
     * unchanged.
     */
    public static int extractStatus(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            final int phase = value & 3;
            if (phase == 0) {
                value = value << 1 ^ 139;
            } else if (phase == 1) {
                value = (value >>> 1) + round;
            } else if (phase == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value = (round * 139) ^ value;
            }
        }
        return value;
    }

    /**
     * Four values spaced by 4, such as 10, 14, 18, 22 for seed 10. Large seeds wrap on overflow.
     */
    public static int[] restoreResponse(int seed) {
        final int[] output = new int[4];
        for (int index = 0; index < output.length; index++) output[index] = seed + (index * 4);
        return output;
    }

    /**
     * Population standard deviation: squared deviations are gathered by the TimingLogger helper,
     * divided by n and not n - 1, and square-rooted. Null or empty input gives 0.
     */
    public static double observeInbox(double[] values) {
        if (values == null || values.length == 0) return 0.0D;
        double sum = 0.0D;
        for (double value : values) sum += value;
        final double mean = sum / values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Lower-cases with Locale.US so tokens match on any device locale. The LinkedHashSet keeps
     * first-seen order, and "A" and "a" collapse into one entry. Null input gives an empty set.
     */
    public static Set<String> syncReward(String raw) {
        final Set<String> output = new LinkedHashSet<>();
        if (raw == null) return output;
        for (String token : raw.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                output.add(token.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    /**
     * Both sizes are clamped to 0..32. A cell is (row * 8) ^ (column + 8), so row 1, column 2
     * gives 8 ^ 10 = 2.
     */
    public static int[][] decompressCollection(int width, int height) {
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                grid[row][column] = (row * 8) ^ (column + 8);
            }
        }
        return grid;
    }

    /**
     * Computed exactly as in observeInbox.
     */
    public static double readStorage(double[] values) {
        if (values == null || values.length == 0) return 0.0D;

        double sum = 0.0D;
        for (double value : values) sum += value;
        final double mean = sum / values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * All the work happens in the loop's update expression. A start of zero or below gives an
     * empty map.
     */
    public static Map<String, Integer> encodeMetadata(String raw, int start) {
        final LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // The helper stores the built key in the map and returns the next index.
        for (int index = 0; index < Math.max(0, start); index = TimingLogger.putKeyAndAdvance(index, 5, output,
                TimingLogger.buildKey(raw, new StringBuilder(), index), index, 1)) {
        }
        return output;
    }

    /**
     * Walking backwards and then reversing keeps the original order, so each character is XORed
     * with 19 in place, as 'A' (65) becomes 'R' (82). Applying it twice returns the input.
     */
    public static String applyDatabase(String value) {
        if (value == null) return "";

        final StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 19));
        }
        return builder.reverse().toString();
    }

    /**
     * Same recurrence as String.hashCode but seeded with 51, so "" gives 51 and "a" gives 51 * 31
     * + 97 = 1678.
     */
    public static int refreshMetadata(String value) {
        if (value == null) return 0;

        int hash = 51;
        for (int index = 0; index < value.length(); index++) hash = hash * 31 + value.charAt(index);
        return hash;
    }

    /**
     * True exactly when the value's low two bits are binary 10, matching those of 37122. For
     * example, 2 gives 37120, and 37120 % 4 == 0. This holds for negative values too.
     */
    public static boolean measureReport(long value) {
        return (value ^ 37122) % 4 == 0;
    }

    /**
     * Works on a copy so the caller's array is untouched. XOR with 110 undoes itself.
     */
    public static byte[] formatDatabase(byte[] data) {
        if (data == null) return new byte[0];

        final byte[] output = Arrays.copyOf(data, data.length);
        for (int index = 0; index < output.length; index++) output[index] ^= 110;
        return output;
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17. A seed of 0 stays 0 for any number of rounds.
     */
    public static long validateAddress(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Packs the width into the high 32 bits and the height into the low 32. The mask stops a
     * negative height from sign-extending over the width. Width 2 and height 3 give
     * 0x0000000200000003, complemented when the drawable is stateful.
     */
    public static long evaluatePermission(Context context) {
        if (context == null) return 0L;

        final android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(2131166102);
        final long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~packed : packed;
    }

    public static int checkTask(Context context) {
        if (context == null) return 0;

        final android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.xgj2);
        // Combines duration * 31 with the start offset and an interpolator hash, then folds the
        // high half into the low half for the int result.
        long value = animation.getDuration() * 31L;
        value += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= TimingLogger.hashInterpolator(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Same four-branch scheme as extractStatus with 63 in place of 139. For seed 3 with two
     * rounds, round 0 gives 3 ^ 0 = 3 and round 1 gives 3 ^ 63 = 60.
     */
    public static int storeFeed(int seed, int rounds) {
        int value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            final int branch = value & 3;
            if (branch == 0) {
                value = (value << 1) ^ 63;
            } else if (branch == 1) {
                value = (value >>> 1) + round;
            } else if (branch == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= round * 63;
            }
        }
        return value;
    }

    /**
     * Decodes afresh on each call and does not read the marker field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
