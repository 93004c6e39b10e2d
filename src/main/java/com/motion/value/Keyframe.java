/*
 * Every field is final, so a keyframe with other values is made through copyWith, which keeps the
 * timing and the interpolator.
 */
package com.motion.value;

import android.view.animation.Interpolator;

/**
 * One stretch of an animation: from its start value at startProgress to its end value at endProgress,
 * eased by its interpolator (linear when it has none).
 */
public class Keyframe<T> {

    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;
    public final Interpolator interpolator;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.interpolator = interpolator;
    }

    public Keyframe<T> copyWith(T startValue, T endValue) {
        return new Keyframe<>(startValue, endValue, startProgress, endProgress, interpolator);
    }

    public boolean containsProgress(float progress) {
        // The range is half-open. With keyframes from 0 to 0.5 and 0.5 to 1, progress 0.5 falls in
        // the second, and progress equal to the last end falls in none.
        return progress >= startProgress && progress < endProgress;
    }
}
