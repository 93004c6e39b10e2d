/*
 * The current keyframe is found from progress and cached in cachedKeyframe; getLinearProgress maps
 * progress into that keyframe's span, getProgress eases it, and subclasses turn the keyframe and
 * eased progress into a value. Every change of progress notifies the listeners in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an animated value's keyframes: the drawing sets the animation's progress (0 to 1), and the value is
 * the one of the keyframe that holds that progress, at its eased progress within it; a value callback, when
 * set, gives the value instead.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Hears that the value changed. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe2<K>> keyframes;
    public float progress;
    public ValueCallback2<A> valueCallback;
    public Keyframe2<K> cachedKeyframe;

    public BaseKeyframeAnimation(List<? extends Keyframe2<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        // The same progress again is no change, so listeners are not told.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyUpdate();
    }

    public void notifyUpdate() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public Keyframe2<K> getCurrentKeyframe() {
        // The cache spares the search while progress stays inside one keyframe.
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        // A progress at or past the last keyframe's start takes the last keyframe without a
        // search; otherwise the search runs from the end, and if no keyframe holds the progress it
        // ends on the first keyframe. An empty list throws here.
        Keyframe2<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /** The progress within the current keyframe, not eased. */
    public float getLinearProgress() {
        Keyframe2<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: a keyframe from 0.2 to 0.6 at progress 0.4 gives (0.4 - 0.2) / 0.4 = 0.5.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The progress within the current keyframe, eased by its interpolator. */
    public float getProgress() {
        Keyframe2<K> keyframe = getCurrentKeyframe();
        return keyframe.isStatic() ? 0f : keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getProgress());
    }

    public abstract A getValue(Keyframe2<K> keyframe, float keyframeProgress);
}
