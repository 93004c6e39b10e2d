/*
 * Static graphics helpers for paths, matrices, bitmaps, streams and display density. applyTrimPath
 * reuses one PathMeasure and two scratch paths held in static fields, and getMatrixScale reuses a
 * shared point array, so these calls must not overlap across threads. The density is read from the
 * system display metrics once and then cached.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class GraphicsUtil {
    public static final PathMeasure measure = new PathMeasure();
    public static final Path trimPath = new Path();
    public static final Path tempPath = new Path();
    public static final float[] matrixPoints = new float[4];
    public static final float HALF_SQRT_2 = ((float) Math.sqrt(2.0d)) / 2.0f;
    /**
     * -1 marks the density as not yet loaded; getDensity replaces it on the first call.
     */
    public static float density = -1.0f;

    /**
     * Trims outPath in place to the range from startValue to endValue, shifted by offsetValue, all
     * as fractions of the path length. For example, length 100, start 0.2, end 0.8, offset 0.5
     * gives 70 to 130; the end runs past the length, so the result is 70 to 100 plus a second
     * piece 0 to 30. Every exit ends the tracing section.
     */
    public static void applyTrimPath(Path outPath, float startValue, float endValue, float offsetValue) {
        measure.setPath(outPath, false);
        float length = measure.getLength();
        // Start 1 with end 0 leaves the path unchanged.
        if (startValue != 1.0f || endValue != 0.0f) {
            // Paths shorter than one unit and ranges covering about the whole length (within 0.01)
            // are left untouched.
            if (!(length < 1.0f) && !(Math.abs((endValue - startValue) - 1.0f) < 0.01d)) {
                float start = startValue * length;
                float end = endValue * length;
                float newStart = Math.min(start, end);
                float newEnd = Math.max(start, end);
                float offset = length * offsetValue;
                float newStart2 = newStart + offset;
                float newEnd2 = newEnd + offset;
                // Both ends are wrapped together only when both pass the length; an end that alone
                // overflows is kept so the split below can add the overflow piece.
                if (newStart2 >= length && newEnd2 >= length) {
                    newStart2 = MathUtils.wrap(newStart2, length);
                    newEnd2 = MathUtils.wrap(newEnd2, length);
                }
                if (newStart2 < 0.0f) {
                    newStart2 = MathUtils.wrap(newStart2, length);
                }
                if (newEnd2 < 0.0f) {
                    newEnd2 = MathUtils.wrap(newEnd2, length);
                }
                // Equal ends mean an empty range, so the path is cleared.
                if (newStart2 == newEnd2) {
                    outPath.reset();
                    Tracing.endSection("applyTrimPathIfNeeded");
                    return;
                }
                // A start at or past the end means the range crosses zero; moving start below zero
                // lets the second branch below add the tail piece. For example, start 90 and end
                // 10 become -10 and 10, giving pieces 0 to 10 and 90 to 100.
                if (newStart2 >= newEnd2) {
                    newStart2 -= length;
                }
                trimPath.reset();
                measure.getSegment(newStart2, newEnd2, trimPath, true);
                // getSegment clamps distances to the path length, so the part past the end is
                // added here from the start of the path.
                if (newEnd2 > length) {
                    tempPath.reset();
                    measure.getSegment(0.0f, newEnd2 % length, tempPath, true);
                    trimPath.addPath(tempPath);
                } else if (newStart2 < 0.0f) {
                    tempPath.reset();
                    measure.getSegment(newStart2 + length, length, tempPath, true);
                    trimPath.addPath(tempPath);
                }
                outPath.set(trimPath);
                Tracing.endSection("applyTrimPathIfNeeded");
                return;
            }
        }
        Tracing.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Maps the origin and the point (√2/2, √2/2), one unit apart, and returns their distance after
     * mapping, so translation cancels out. A uniform scale of 2 maps the second point to about
     * (1.414, 1.414), giving 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = matrixPoints;
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[3] = HALF_SQRT_2;
        points[2] = HALF_SQRT_2;
        matrix.mapPoints(points);
        float[] mappedPoints = matrixPoints;
        return (float) Math.hypot(mappedPoints[2] - mappedPoints[0], mappedPoints[3] - mappedPoints[1]);
    }

    /**
     * When the size differs the input is recycled after scaling, so callers must use only the
     * returned bitmap; a matching size returns the same instance untouched.
     */
    public static Bitmap scaleBitmap(Bitmap input, int srcW, int srcH) {
        if (input.getWidth() == srcW && input.getHeight() == srcH) {
            return input;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(input, srcW, srcH, true);
        input.recycle();
        return scaled;
    }

    /**
     * Runtime exceptions from close are rethrown; only checked exceptions are discarded.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException r) {
                throw r;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }
}
