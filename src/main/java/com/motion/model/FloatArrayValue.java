/*
 * Stops are kept as parallel arrays. colorAt reads a colour anywhere along them, and splitAt
 * resamples them onto new positions.
 */
package com.motion.model;

/**
 * Colour stops: each colour at its position (0 to 1) along a gradient.
 */
public class FloatArrayValue {

    public final float[] positions;
    public final int[] colors;

    public FloatArrayValue(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public float[] getValues() {
        return positions;
    }

    /** The same gradient with its stops at the given positions, each colour read off this gradient. */
    public FloatArrayValue splitAt(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            newColors[i] = colorAt(newPositions[i]);
        }
        return new FloatArrayValue(newPositions, newColors);
    }

    /**
     * Positions must ascend. A position at or before the first stop gets the first colour, and one
     * past the last stop gets the last. One between stops blends the two around it, so with stops
     * at 0 and 1, position 0.25 is a quarter of the way.
     */
    public int colorAt(float position) {
        if (position <= positions[0]) {
            return colors[0];
        }
        for (int i = 1; i < positions.length; i++) {
            if (position <= positions[i]) {
                float fraction = (position - positions[i - 1]) / (positions[i] - positions[i - 1]);
                return lerp(colors[i - 1], colors[i], fraction);
            }
        }
        return colors[colors.length - 1];
    }

    /**
     * Each of the four 8-bit channels is blended on its own and rounded, so 0x00 to 0xFF at 0.5
     * gives 0x80 (127.5 rounded up) in that channel.
     */
    public static int lerp(int from, int to, float fraction) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xff;
            int b = (to >>> shift) & 0xff;
            result |= Math.round(a + (b - a) * fraction) << shift;
        }
        return result;
    }
}
