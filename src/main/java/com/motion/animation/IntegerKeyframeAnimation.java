/*
 * Blends the start and end integers linearly and rounds to the nearest, so 10 to 20 at 0.25 gives
 * 13 (12.5 rounded up). A null end holds the start value.
 */
package com.motion.animation;

import com.motion.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        return Math.round(start + (end - start) * keyframeProgress);
    }
}
