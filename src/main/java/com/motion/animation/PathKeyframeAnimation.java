/*
 * Draws each point the fraction of the way between the start and end shapes and joins the points
 * with straight lines.
 */
package com.motion.animation;

import android.graphics.Path;

import com.motion.model.ShapeData;
import com.motion.value.Keyframe;

import java.util.List;

/** Morphs a shape point by point from its start to its end, as a path. */
public class PathKeyframeAnimation extends BaseAnimation<ShapeData, Path> {

    /**
     * One Path is reset and refilled on every call, so a path that is kept past the next getValue
     * shows the newer shape.
     */
    public final Path path = new Path();

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData start = keyframe.startValue;
        ShapeData end = keyframe.endValue == null ? start : keyframe.endValue;
        // Only points that both shapes have are used, and an odd trailing value is dropped. 7
        // values in one shape and 10 in the other give 3 points.
        int count = Math.min(start.points.length, end.points.length) / 2;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = start.points[2 * i] + (end.points[2 * i] - start.points[2 * i]) * keyframeProgress;
            float y = start.points[2 * i + 1] + (end.points[2 * i + 1] - start.points[2 * i + 1]) * keyframeProgress;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Whether the path closes follows the start shape only.
        if (start.closed) {
            path.close();
        }
        return path;
    }
}
