package unnamed;

public final class MathUtils {

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** The value brought into [0, modulus), as a floor modulo. */
    public static float wrap(float value, float modulus) {
        return value - modulus * (float) Math.floor(value / modulus);
    }
}
