/*
 * Keyframe holder for FloatArrayValue keyframes that aligns each keyframe's start and end point
 * arrays before passing the list to the base class. The constructor runs splitKeyframes first, so
 * every keyframe the base class receives has been checked and, where the lengths differed,
 * replaced by a copy whose two values were split at a shared set of points. mergeSplitPoints
 * builds that set as the sorted union of both arrays with duplicates dropped.
 */
package com.lorradex.keyframe;

import com.motion.model.FloatArrayValue;
import com.motion.animation.BaseAnimation;
import com.motion.animation.ShapeKeyframeAnimation;
import com.motion.value.Keyframe;
import com.lorradex.meta.ExtraMeta;

import java.util.Arrays;
import java.util.List;

@ExtraMeta(value = {0, 1, 1902, 55})
public class ShapeKeyframe extends BaseKeyframeAnimation<FloatArrayValue, FloatArrayValue> {


    public ShapeKeyframe(List<Keyframe<FloatArrayValue>> keyframes) {
        // Runs before the base constructor sees the list, so the list handed in is rewritten in
        // place and must allow set().
        super(splitKeyframes(keyframes));
    }


    /**
     * Makes sure that the start and end values of every keyframe have the same number of
     * points so that they can be interpolated point by point.
     */
    private static List<Keyframe<FloatArrayValue>> splitKeyframes(List<Keyframe<FloatArrayValue>>
                                                                          keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            // Replaces each entry in the caller's list and returns that same list, so the caller's
            // list ends up holding the aligned keyframes.
            keyframes.set(i, splitKeyframe(keyframes.get(i)));
        }
        return keyframes;
    }

    private static Keyframe<FloatArrayValue> splitKeyframe(Keyframe<FloatArrayValue> kf) {
        FloatArrayValue startShape = kf.startValue;
        FloatArrayValue endShape = kf.endValue;

        // Keyframes with a missing start or end value, or with arrays of equal length, are
        // returned as they are.
        if (startShape == null || endShape == null || startShape.getValues().length == endShape.getValues().length) {
            return kf;
        }

        float[] points = mergeSplitPoints(startShape.getValues(), endShape.getValues());
        // Both shapes are split at the same merged points, and copyWith puts the two results into
        // a new keyframe in place of the original.
        return kf.copyWith(startShape.splitAt(points),endShape.splitAt(points));
    }


    // Example: {0, 0.5, 1} and {0, 0.25, 1} concatenate and sort to {0, 0, 0.25, 0.5, 1, 1};
    // dropping repeats gives {0, 0.25, 0.5, 1}.
    public static float[] mergeSplitPoints(float[] points1, float[] points2) {
        float[] points = new float[points1.length + points2.length];
        System.arraycopy(points1, 0, points, 0, points1.length);
        System.arraycopy(points2, 0, points, points1.length, points2.length);
        Arrays.sort(points);

        // NaN never compares equal, so the first sorted value is always kept.
        float lastPoint = Float.NaN;
        int validPointCount = 0;
        for (int i = 0; i < points.length; i++) {
            if (points[i] == lastPoint) {
                continue;
            }
            lastPoint = points[i];
            // Compacts the distinct values to the front of the same array; this works because the
            // write index never passes the read index.
            points[validPointCount] = lastPoint;
            validPointCount++;
        }
        return Arrays.copyOfRange(points, 0, validPointCount);
    }


    @Override
    public BaseAnimation<FloatArrayValue, FloatArrayValue> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }

}
