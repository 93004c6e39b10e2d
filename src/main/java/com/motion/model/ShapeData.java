/*
 * Points are stored flat as x0, y0, x1, y1, so n points take 2n floats; the array is kept as
 * given.
 */
package com.motion.model;

import android.graphics.Path;

/** A shape as its corner points (x, y pairs), open or closed. */
public class ShapeData {

    public final float[] points;
    public final boolean closed;

    public ShapeData(float[] points, boolean closed) {
        this.points = points;
        this.closed = closed;
    }
}
