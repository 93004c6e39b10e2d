/*
 * Builds a dimensionsx by dimensionsy bit grid by mapping the centre of each output cell through a
 * perspective transform into the source image and copying the bit found there. Rows are handled
 * one at a time: the reused points array is filled with cell centres, transformed in place,
 * clamped at its two ends, then read. A mapping that lands too far outside the image raises
 * NotFoundException.
 */
package unnamed;

public final class PerspectiveGridSampler {
    /**
     * Shared instance; sample uses only its arguments and locals, so calls do not affect each
     * other.
     */
    public static PerspectiveGridSampler INSTANCE = new PerspectiveGridSampler();

    public BitMatrix sample(BitMatrix sourceImage, int dimensionsx, int dimensionsy, PerspectiveTransform transform) throws NotFoundException {
        if (dimensionsx <= 0 || dimensionsy <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix outputImage = new BitMatrix(dimensionsx, dimensionsy);
        int dimensionx2 = dimensionsx * 2;
        // Holds the x,y pairs of one row interleaved: for dimensionsx 3 it has 6 entries.
        float[] points = new float[dimensionx2];
        for (int y = 0; y < dimensionsy; y++) {
            int maxx = points.length;
            float iValue = y + 0.5f;
            for (int x = 0; x < maxx; x += 2) {
                // Coordinates sit at cell centres: with dimensionsx 3 and row y 0 the pairs are
                // (0.5,0.5), (1.5,0.5) and (2.5,0.5).
                points[x] = (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            float a11 = transform.a11;
            float a21 = transform.a21;
            float a31 = transform.a31;
            float a12 = transform.a12;
            float a22 = transform.a22;
            float a32 = transform.a32;
            float a13 = transform.a13;
            float a23 = transform.a23;
            float a33 = transform.a33;
            int maxx2 = points.length - 1;
            for (int x2 = 0; x2 < maxx2; x2 += 2) {
                float xValue = points[x2];
                int x2plus1 = x2 + 1;
                float yValue = points[x2plus1];
                // Each pair becomes ((a11·x+a12·y+a13)/d, (a21·x+a22·y+a23)/d) with d this shared
                // denominator; with a11, a22 and a33 one and the rest zero the points stay
                // unchanged.
                float denominator = (a31 * xValue) + (a32 * yValue) + a33;
                points[x2] = (((a11 * xValue) + (a12 * yValue)) + a13) / denominator;
                points[x2plus1] = (((a21 * xValue) + (a22 * yValue)) + a23) / denominator;
            }
            int maxValue = sourceImage.width;
            int maxValue2 = sourceImage.height;
            // Pull points lying one pixel outside the image back onto its border, stopping at the first point that needs no nudge
            int nudged = 1;
            int maxx3 = points.length - 1;
            for (int offset = 0; offset < maxx3 && nudged != 0; offset += 2) {
                // The int cast truncates toward zero, so -0.7 gives 0 and passes untouched, while
                // -1.3 gives -1 and is pulled to 0; with width 100, x 100.4 gives 100 and becomes
                // 99.
                int x3 = (int) points[offset];
                int y2 = (int) points[offset + 1];
                if (x3 < -1 || x3 > maxValue || y2 < -1 || y2 > maxValue2) {
                    throw NotFoundException.getNotFoundInstance();
                }
                nudged = 0;
                if (x3 == -1) {
                    points[offset] = 0.0f;
                    nudged = 1;
                } else if (x3 == maxValue) {
                    points[offset] = maxValue - 1;
                    nudged = 1;
                }
                if (y2 == -1) {
                    points[offset + 1] = 0.0f;
                    nudged = 1;
                } else if (y2 == maxValue2) {
                    points[offset + 1] = maxValue2 - 1;
                    nudged = 1;
                }
            }
            int nudged2 = 1;
            // Same check from the last pair backwards, since only the leading and trailing runs of
            // points are examined; interior points are covered by the catch below.
            for (int offset2 = points.length - 2; offset2 >= 0 && nudged2 != 0; offset2 -= 2) {
                int x4 = (int) points[offset2];
                int y3 = (int) points[offset2 + 1];
                if (x4 < -1 || x4 > maxValue || y3 < -1 || y3 > maxValue2) {
                    throw NotFoundException.getNotFoundInstance();
                }
                nudged2 = 0;
                if (x4 == -1) {
                    points[offset2] = 0.0f;
                    nudged2 = 1;
                } else if (x4 == maxValue) {
                    points[offset2] = maxValue - 1;
                    nudged2 = 1;
                }
                if (y3 == -1) {
                    points[offset2 + 1] = 0.0f;
                    nudged2 = 1;
                } else if (y3 == maxValue2) {
                    points[offset2 + 1] = maxValue2 - 1;
                    nudged2 = 1;
                }
            }
            for (int x5 = 0; x5 < dimensionx2; x5 += 2) {
                try {
                    if (sourceImage.get((int) points[x5], (int) points[x5 + 1])) {
                        outputImage.set(x5 / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // An out-of-range read in the unchecked middle of the row surfaces as
                    // ArrayIndexOutOfBoundsException and is reported as the same NotFoundException
                    // as the bounds failures above.
                    throw NotFoundException.getNotFoundInstance();
                }
            }
        }
        return outputImage;
    }
}
