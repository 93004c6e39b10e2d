/*
 * Keyframe holder for integer values that hands its keyframe list to the base class and creates an
 * IntegerKeyframeAnimation over that same list on request.
 */
package com.lorradex.keyframe;

import com.motion.animation.BaseAnimation;
import com.motion.animation.IntegerKeyframeAnimation;
import com.motion.value.Keyframe;
import com.lorradex.meta.ExtraMeta;

import java.util.List;

@ExtraMeta(value = {0, 1, 1902, 30})
public class IntegerKeyframe extends  BaseKeyframeAnimation<Integer, Integer>{
    public IntegerKeyframe(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }


    // Each call returns a new animation object, but every one of them is built on the inherited
    // keyframes list rather than a copy.
    @Override
    public BaseAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
