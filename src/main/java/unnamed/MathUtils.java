/*
 * Float helpers for interpolation and wrapping, plus one key-path matching step.
 */
package unnamed;

import java.util.List;

public final class MathUtils {

    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 gives start and 1 gives end; values outside 0 to 1 extrapolate.
        return start + fraction * (end - start);
    }

    /** The value brought into [0, modulus), as a floor modulo. */
    public static float wrap(float value, float modulus) {
        // Example: wrap(-1, 360) is -1 - 360 * floor(-0.0028), which is 359, where the % operator
        // would give -1.
        return value - modulus * (float) Math.floor(value / modulus);
    }

    /** Adds the content, under its path, to the matches when the key path ends at it. */
    public static void resolve(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath,
            EllipseContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
