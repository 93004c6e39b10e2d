/*
 * Subclasses only say how a value is made at a point inside one keyframe. This class finds the
 * keyframe for the current progress and the eased fraction within it.
 */
package com.motion.animation;

import com.motion.value.Keyframe;

import java.util.List;

/**
 * Plays keyframes: the view sets the progress of the whole animation (0 to 1), and the value is the one of
 * the keyframe that holds that progress, interpolated within it.
 */
public abstract class BaseAnimation<K, A> {

    public final List<Keyframe<K>> keyframes;
    public float progress;

    public BaseAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // When no keyframe holds the progress, the first keyframe is used if progress is before
        // its start, otherwise the last. This covers a gap and a point at or past the last end. An
        // empty list throws.
        return progress < keyframes.get(0).startProgress ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float span = keyframe.endProgress - keyframe.startProgress;
        // A zero-length keyframe counts as finished (1). Otherwise the fraction is clamped to
        // 0..1, so progress 0.3 in a keyframe from 0.2 to 0.6 gives 0.25.
        float local = span <= 0 ? 1f : Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
        if (keyframe.interpolator != null) {
            local = keyframe.interpolator.getInterpolation(local);
        }
        return getValue(keyframe, local);
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
