/*
 * Static readers that each consume exactly one JSON-style value from a ConvertibleValue stream and
 * return a float, a scaled PointF or an opaque ARGB colour. Each array reader skips the elements
 * it does not use and then closes the array. That leaves the stream just past the value, ready for
 * the caller's next read.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;

/** Reads the plain values of an animation file: numbers, points and colours. */
public final class ScaleUtils {

    private ScaleUtils() {
    }

    /** A number, or the first number of an array. */
    public static float getScale(ConvertibleValue reader) throws IOException {
        if (reader.peek() != ConvertibleValue.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }

    /** A point, as [x, y] or as two numbers, times the scale. */
    public static PointF scale(ConvertibleValue reader, float scale) throws IOException {
        // Both forms read two numbers; [10, 20, 0] with scale 2 gives (20, 40), and the third
        // element is skipped.
        boolean array = reader.peek() == ConvertibleValue.Token.BEGIN_ARRAY;
        if (array) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        if (array) {
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }

    /** A colour, as [r, g, b] or [r, g, b, a] with each part from 0 to 1. */
    public static int readInt(ConvertibleValue reader) throws IOException {
        reader.beginArray();
        // Each part is scaled and truncated, so 0.5 becomes 127; a fourth element is skipped and
        // alpha is always 255.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
