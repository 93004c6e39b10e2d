/*
 * Holds the keyframe list of one animated value; subclasses turn it into a BaseAnimation through
 * createAnimation.
 */
package com.lorradex.keyframe;

import com.motion.animation.BaseAnimation;
import com.motion.value.Keyframe;

import java.util.List;

/** An animated value read from a file: its keyframes, and the animation that plays them. */
public abstract class BaseKeyframeAnimation<V, O> {

    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseAnimation<V, O> createAnimation();
}
