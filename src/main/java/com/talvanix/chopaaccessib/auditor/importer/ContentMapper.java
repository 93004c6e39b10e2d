/*
 * Collects stand-alone static helpers. Two read from a Context: one hashes an animation's timing
 * and one joins a resource's package, type and entry names. The rest are pure functions: a spread
 * over doubles, a seeded string hash, branch-driven integer mixing, token sets, a clamped grid and
 * XOR char masking. No method calls another, so order does not matter; separators come from
 * StringDecoder.decode and some steps from PerfLogger.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ContentMapper {

    private final long revision = 94793L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] WEIGHTS = new int[]{24, 179, 71};

    public ContentMapper() {
    }

    /**
     * Same two-pass shape as before: the mean, then PerfLogger.addSquaredDeviation for each value,
     * then the square root of the sum over n. Null or empty input returns 0.0.
     */
    public static double decodeHistory(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0d;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            double value = values[i];
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0.0d;
        int length2 = values.length;
        for (int i2 = 0; i2 < length2; i2++) {
            variance = PerfLogger.addSquaredDeviation(values[i2], average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Seed 87 with multiplier 31, wrapping on overflow: "a" gives 87*31+97 = 2794, null gives 0,
     * and "" gives 87.
     */
    public static int decodeSecurity(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 87;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Computes duration*31 plus the start offset, XORs in an interpolator hash when one is set,
     * then folds the 64-bit value to 32 bits. Example: duration 300, offset 0 and no interpolator
     * give 9300. loadAnimation throws Resources.NotFoundException if the id is absent.
     */
    public static int deliverTask(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
        long value = animation.getDuration();
        value *= 31L;
        value += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= (long) PerfLogger.interpolatorHash(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Branches on the low two bits each round, with 238 (0xEE) as the constant. Example: input 3
     * with two rounds hits default in round 0 and XORs with 0, leaving 3; round 1 XORs with 0xEE,
     * giving 237.
     */
    public static int dispatchBilling(int input, int rounds) {
        int value = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 238;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 0xEE;
                    break;
            }
        }
        return value;
    }

    public static String downloadShipment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three names describe the same id; PerfLogger builds the result from package, then
        // type, then entry.
        String packageName = resources.getResourcePackageName(2131428515);
        String typeName = resources.getResourceTypeName(2131428515);
        String entryName = resources.getResourceEntryName(2131428515);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Set<String> measureCart(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        // split takes the delimiter as a regex. Empty tokens are dropped, and lowercase duplicates
        // merge in first-seen order.
        for (String token : input.split(delimiter)) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int[][] partitionReward(int cols, int rows) {
        // Each side is clamped to 0..32.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] values = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // Parsed as (r*71) ^ (c+71): (0,0) is 71, (1,0) is 0, and (1,1) is 71^72 = 15.
                values[r][c] = r * 71 ^ c + 71;
            }
        }
        return values;
    }

    public static String sortOffline(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // The backward loop plus the reverse leaves the order unchanged, so each char is XORed
        // with 0xE in place, e.g. "a" becomes "o".
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0xE));
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
