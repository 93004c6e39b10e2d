/*
 * Keyframe for a moving point that copies its values, interpolator and frame range from a source
 * point keyframe and builds a Path from start to end. The path is a cubic curve shaped by the
 * source's tangents, or a straight line when the tangents are absent or zero.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe2<PointF> {
    public final Keyframe2<PointF> pointKeyframe;

    /**
     * Stays null when endValue is null or start equals end, since createPath returns before
     * assigning.
     */
    public Path path;

    public PathKeyframe(Composition composition, Keyframe2<PointF> pointKeyframe) {
        super(composition, pointKeyframe.startValue, pointKeyframe.endValue, pointKeyframe.interpolator,
                pointKeyframe.startFrame, pointKeyframe.endFrame);
        this.pointKeyframe = pointKeyframe;
        // The path is built once here; changing values later needs another createPath call.
        createPath();
    }

    public void createPath() {
        boolean pointEqual = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);
        if (endValue == null || pointEqual) {
            return;
        }

        PointF startPoint = startValue;
        PointF endPoint = endValue;
        PointF inTangent = pointKeyframe.inTangent;
        PointF outTangent = pointKeyframe.outTangent;
        PathMeasure pathMeasure = GraphicsUtil.measure;

        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        // Curve through the control points when any tangent is non-zero, otherwise a straight line
        if (inTangent != null && outTangent != null && (inTangent.length() != 0.0F || outTangent.length() != 0.0F)) {
            // Control points are offsets from the ends: start (0,0), end (10,0), inTangent (2,3)
            // and outTangent (-2,3) give controls (2,3) and (8,3).
            path.cubicTo(startPoint.x + inTangent.x, startPoint.y + inTangent.y,
                    endPoint.x + outTangent.x, endPoint.y + outTangent.y,
                    endPoint.x, endPoint.y);
        } else {
            path.lineTo(endPoint.x, endPoint.y);
        }
        this.path = path;
    }
}
