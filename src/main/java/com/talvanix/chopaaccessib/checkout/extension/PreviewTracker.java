/*
 * Collects standalone static helpers: a resource-derived seed, a seeded bit-mixing loop, a string
 * join, a character XOR, a mean-then-square-root reduction, a capped grid and a seeded string
 * hash. Only downloadCache and foldAddress read Android resources, and no method writes a field,
 * so calls can come in any order. Null or empty input returns a neutral value instead of throwing.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PreviewTracker {
    private static final int[] STATE_TABLE = new int[]{96, 111, 113};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 17354L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int downloadCache(Context ctx) {
        int seed;
        if (ctx != null) {
            String text = ctx.getString(2131689708);
            // Mixes the string's hash with its length plus a constant. A null context falls back
            // to a fixed seed instead.
            int offset = text.length() + 1421737981;
            seed = text.hashCode() ^ offset;
        } else {
            seed = -508326813;
        }

        // Same guard as above, so with a null context only the final rotate by 3 is applied.
        if (ctx != null) {
            String entryName = ctx.getResources().getResourceEntryName(2131166125);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Same step rules as the other seeded loops, with 114 as the constant. Example: seed 0 becomes
     * 114; 114 & 3 = 2, so the next step rotates it left by 3 to 912.
     */
    public static int estimateCamera(int seed, int iterations) {
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            switch(seed & 3) {
                case 0:
                    seed = seed << 1 ^ 114;
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= i * 114;
            }
        }

        return seed;
    }

    public static String foldAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            // All three names come from the same resource id. The builder starts from the package
            // name, and the type and entry names are appended through TimingLogger in that order.
            String packageName = resources.getResourcePackageName(2131428809);
            String typeName = resources.getResourceTypeName(2131428809);
            String entryName = resources.getResourceEntryName(2131428809);
            StringBuilder builder = TimingLogger.builderOf(packageName);
            TimingLogger.appendEncoded(new byte[]{}, new byte[]{}, builder, typeName);
            return TimingLogger.appendEncodedToString(new byte[]{}, new byte[]{}, builder, entryName);
        }
    }

    public static String joinAutomation(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();

            // Skips null items and trims the rest. The decoded separator follows every kept item,
            // including the last.
            for (String text : items) {
                if (text != null) {
                    sb.append(text.trim());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return sb.toString();
        }
    }

    public static String loadSearch(String value) {
        if (value == null) {
            return "";
        } else {
            StringBuilder rev = new StringBuilder(value.length());

            // Net effect is each character XOR 28 in the original order, because the final reverse
            // undoes the backward walk. XOR 28 is its own inverse.
            for(int i = value.length() - 1; i >= 0; --i) {
                char ch = (char)(value.charAt(i) ^ 28);
                rev.append(ch);
            }

            return rev.reverse().toString();
        }
    }

    public static double partitionReward(double[] values) {
        if (values != null && values.length != 0) {
            double total = 0.0D;
            int length = values.length;

            int index;
            for(index = 0; index < length; ++index) {
                double value = values[index];
                total += value;
            }

            // The mean from the first pass, passed with each value to the TimingLogger
            // accumulator. The result divides by n, and empty input returns 0 before any division.
            double avg = total / (double)values.length;
            double accum = 0.0D;
            length = values.length;

            for(index = 0; index < length; ++index) {
                double value = values[index];
                accum = TimingLogger.accumulateSquaredDeviation(value, avg, accum);
            }

            return Math.sqrt(accum / (double)values.length);
        } else {
            return 0.0D;
        }
    }

    public static int[][] reconcileStatus(int width, int height) {
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];

        for(int r = 0; r < rows; ++r) {
            for(int c = 0; c < cols; ++c) {
                // Parsed as (r*49) ^ (c+49). For example r=1, c=0 gives 0, and r=0, c=1 gives 50.
                // Sizes are clamped to 0..32.
                grid[r][c] = r * 49 ^ c + 49;
            }
        }

        return grid;
    }

    public static int scanInventory(String text) {
        if (text == null) {
            return 0;
        } else {
            // Polynomial *31 hash seeded with 96, wrapping on overflow. For "a" it gives 96*31+97
            // = 3073.
            int hash = 96;
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                char ch = text.charAt(i);
                hash = hash * 31 + ch;
            }

            return hash;
        }
    }
}
