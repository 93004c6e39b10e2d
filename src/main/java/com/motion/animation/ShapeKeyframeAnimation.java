/*
 * Returns a new FloatArrayValue on each call. Each stop's position is blended linearly and its
 * colour is blended channel by channel through FloatArrayValue.lerp.
 */
package com.motion.animation;

import com.motion.model.FloatArrayValue;
import com.motion.value.Keyframe;

import java.util.List;

/** Fades one gradient into another, stop by stop; both have their stops at the same count. */
public class ShapeKeyframeAnimation extends BaseAnimation<FloatArrayValue, FloatArrayValue> {

    public ShapeKeyframeAnimation(List<Keyframe<FloatArrayValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatArrayValue getValue(Keyframe<FloatArrayValue> keyframe, float keyframeProgress) {
        FloatArrayValue start = keyframe.startValue;
        FloatArrayValue end = keyframe.endValue == null ? start : keyframe.endValue;
        // The count comes from the start. An end with fewer stops throws
        // ArrayIndexOutOfBoundsException, and extra end stops are ignored.
        int count = start.positions.length;
        float[] positions = new float[count];
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = start.positions[i] + (end.positions[i] - start.positions[i]) * keyframeProgress;
            colors[i] = FloatArrayValue.lerp(start.colors[i], end.colors[i], keyframeProgress);
        }
        return new FloatArrayValue(positions, colors);
    }
}
