/*
 * Start and end progress are the keyframe's frames mapped onto the composition's 0 to 1 range.
 * Each is cached on first use, with UNSET_FLOAT marking a value not yet computed. Without a
 * composition, the keyframe covers all progress from 0 to 1. endValue, endFrame and the tangents
 * are not final, and KeyframeFactory fills the tangents after construction.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One stretch of an animated value, from its start value at its start frame to its end value at its end
 * frame, eased by its interpolator; a keyframe without one holds a static value.
 */
public class Keyframe2<T> {

    /** Marks a cached float that is not filled in yet. */
    public static final float UNSET_FLOAT = -3987645.78f;

    public final Composition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public float startValueFloat = UNSET_FLOAT;
    public float endValueFloat = UNSET_FLOAT;
    public float startProgress = UNSET_FLOAT;
    public float endProgress = UNSET_FLOAT;
    public PointF inTangent;
    public PointF outTangent;

    public Keyframe2(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame,
            Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static value. */
    public Keyframe2(T value) {
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == UNSET_FLOAT) {
            // Example: for a composition that starts at frame 10 and lasts 100 frames, a keyframe
            // at frame 30 gets a start progress of 0.2.
            startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == UNSET_FLOAT) {
            // Without an end frame, the stretch runs to 1. Otherwise frames 30 to 50 of 100 add
            // 0.2 to a start of 0.2, ending at 0.4.
            endProgress = endFrame == null ? 1f
                    : getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
        }
        return endProgress;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: a progress equal to this keyframe's end belongs to the next
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
