/*
 * Keyframe holder whose keyframes carry ShapeData and whose animation produces android Path
 * values; createAnimation forwards to newPathAnimation, which builds a PathKeyframeAnimation over
 * the inherited keyframes list.
 */
package com.lorradex.keyframe;

import android.graphics.Path;

import com.motion.model.ShapeData;
import com.motion.animation.BaseAnimation;
import com.motion.animation.PathKeyframeAnimation;
import com.motion.value.Keyframe;
import com.lorradex.meta.ExtraMeta;

import java.util.List;

@ExtraMeta(value = {0, 1, 1902, 152})
public class PathKeyframe extends BaseKeyframeAnimation<ShapeData, Path> {
    public PathKeyframe(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }


    // Goes through newPathAnimation so the same construction serves both callers; only the
    // declared type differs.
    @Override
    public BaseAnimation createAnimation() {
        return newPathAnimation();
    }

    // Public so callers that need the concrete PathKeyframeAnimation type can get it without a
    // cast.
    public PathKeyframeAnimation newPathAnimation() {
        return new PathKeyframeAnimation(keyframes);
    }

}
