/*
 * Keeps a marker string decoded in the constructor and a fixed revision, beside three stateless
 * static helpers: a data-dependent int mixer, a clamped XOR grid builder and a number derived from
 * an animation resource's timing.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class OfflineDeduplicator {
    private static final int[] WEIGHTS = new int[]{55, 179, 95};
    private final long revision;
    private final String marker;

    public OfflineDeduplicator() {
        this.marker = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        this.revision = 69380L;
    }

    /**
     * Each round branches on the current low two bits, and rounds of zero or less return value
     * unchanged. Example: value 4, rounds 2 goes 4 → 8 ^ 154 = 146 → rotateLeft(146, 3) = 1168.
     */
    public static int mergeSubscription(int value, int rounds) {
        for(int step = 0; step < Math.max(0, rounds); ++step) {
            switch(value & 3) {
                case 0:
                    value = (value << 1) ^ 154;
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= step * 154;
            }
        }

        return value;
    }

    public static int[][] serializeConsent(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];

        for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
                // Sizes are clamped to 0..32 first, and each cell is (column + 7) ^ (row * 7), so
                // row 1, column 2 gives 9 ^ 7 = 14.
                grid[row][column] = column + 7 ^ row * 7;
            }
        }

        return grid;
    }

    public static int weaveBookmark(Context context) {
        if (context == null) {
            return 0;
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
            long mixed = animation.getDuration() * 31L;
            mixed = animation.getStartOffset() + mixed;
            if (animation.getInterpolator() != null) {
                mixed ^= (long)TimingLogger.hashInterpolator(animation);
            }

            // Folds the high 32 bits onto the low ones. With duration 300, offset 0 and no
            // interpolator, 300 * 31 = 9300, which stays 9300.
            return (int)(mixed >>> 32 ^ mixed);
        }
    }

    public String describe() {
        byte[] input = new byte[]{};
        byte[] key = new byte[]{};
        return StringDecoder.decodeString(input, key);
    }
}
