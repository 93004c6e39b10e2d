/*
 * Holds the nine coefficients of a 3×3 projective transform as immutable fields.
 */
package unnamed;

/**
 * The coefficients of a perspective transform of the plane, in homogeneous coordinates.
 */
public final class PerspectiveTransform {

    public final float a11, a12, a13, a21, a22, a23, a31, a32, a33;

    /**
     * Arguments come column by column (a11, a21, a31, then a12…), while the fields are named row
     * then column, so argument order differs from field order.
     */
    public PerspectiveTransform(float a11, float a21, float a31, float a12, float a22, float a32,
            float a13, float a23, float a33) {
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a21 = a21;
        this.a22 = a22;
        this.a23 = a23;
        this.a31 = a31;
        this.a32 = a32;
        this.a33 = a33;
    }
}
