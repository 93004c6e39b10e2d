/*
 * Holds an image view's transform matrix and its gesture listeners, and reads the current zoom
 * factor back from that matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.View;

/** Zooms the picture of an image view: its matrix, and the listeners of its gestures. */
public class ZoomImageView {

    public final View view;
    public final Matrix matrix = new Matrix();
    public View.OnLongClickListener longClickListener;
    public GestureDetector.OnGestureListener gestureListener;

    public ZoomImageView(View view) {
        this.view = view;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Takes the length of the matrix's first column, so rotation leaves the result unchanged.
        // Scale 2 rotated by 90 degrees puts 0 and 2 there, and the result is still 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }
}
