/*
 * create either reads one static value, or walks a keyframe object field by field. It uses NAMES
 * to get each known key's index and skips unknown keys. After the object closes, the hold flag and
 * the control points decide the easing. The keyframe is then built with no end frame and with its
 * tangents attached. controlPoint and clamp serve only that easing step.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.io.IOException;

/**
 * Reads one keyframe of an animation file: a static value, or an animated stretch with its start frame,
 * start and end values, easing control points, hold flag and path tangents.
 */
public final class KeyframeFactory {

    public static final Interpolator LINEAR = new LinearInterpolator();
    /**
     * The order matters: selectName returns the index into this list, and the switch cases 0 to 7
     * rely on it.
     */
    public static final ConvertibleValue.StringValues NAMES =
            ConvertibleValue.StringValues.of("t", "s", "e", "o", "i", "h", "to", "ti");
    public static final ConvertibleValue.StringValues POINT_NAMES = ConvertibleValue.StringValues.of("x", "y");

    private KeyframeFactory() {
    }

    public static <T> Keyframe2<T> create(ConvertibleValue reader, Composition composition, float scale,
            ValueReader<T> valueParser, boolean animated) throws IOException {
        // A static value is read whole and needs no composition, frames or easing.
        if (!animated) {
            return new Keyframe2<>(valueParser.read(reader, scale));
        }
        // These defaults stand when a field is missing: frame 0, null values, no tangents, no
        // hold.
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        PointF outTangent = null;
        PointF inTangent = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.read(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.read(reader, scale);
                    break;
                case 3:
                    out = controlPoint(reader);
                    break;
                case 4:
                    in = controlPoint(reader);
                    break;
                case 5:
                    // Any number other than 1 means no hold.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    outTangent = ScaleUtils.scale(reader, scale);
                    break;
                case 7:
                    inTangent = ScaleUtils.scale(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        Interpolator interpolator = LINEAR;
        // A hold copies the start value to the end, so the value stays flat across the stretch,
        // and any control points are ignored. When only one of out or in is present, the easing
        // stays linear.
        if (hold) {
            endValue = startValue;
        } else if (out != null && in != null) {
            // Only the x values are clamped, so an out.x of 1.3 becomes 1 and -0.2 becomes 0. The
            // y values are passed as read, so they may leave the 0 to 1 range.
            interpolator = new PathInterpolator(clamp(out.x), out.y, clamp(in.x), in.y);
        }
        // The end frame is passed as null, so getEndProgress treats this stretch as running to 1
        // unless endFrame is assigned afterwards.
        Keyframe2<T> keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.outTangent = outTangent;
        keyframe.inTangent = inTangent;
        return keyframe;
    }

    /** An easing control point, as {x, y} (each a number or an array) or as [x, y]. */
    public static PointF controlPoint(ConvertibleValue reader) throws IOException {
        // Anything that is not an object, such as an array, is read as a point at scale 1.
        if (reader.peek() != ConvertibleValue.Token.BEGIN_OBJECT) {
            return ScaleUtils.scale(reader, 1f);
        }
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = ScaleUtils.getScale(reader);
                    break;
                case 1:
                    y = ScaleUtils.getScale(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }

    public static float clamp(float value) {
        // Example: -0.2 gives 0, 0.5 stays 0.5, and 1.3 gives 1.
        return Math.max(0f, Math.min(1f, value));
    }
}
