/*
 * Computes a keyframe animation's float value at a given progress. An installed value callback may
 * supply the value. Otherwise the keyframe's start and end floats are cached on the keyframe and
 * passed, with the progress, to MathUtils.lerp.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeEvaluator extends KeyframeAnimation<Float> {
    public FloatKeyframeEvaluator(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    public Float getValue(Keyframe2<Float> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }

    /**
     * Uses the base class's current keyframe and progress and returns a primitive float, so there
     * is no boxing.
     */
    public float getFloatValue() {
        return interpolate(getCurrentKeyframe(), getProgress());
    }

    public float interpolate(Keyframe2<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = (Float) valueCallback.getValue(keyframe.startFrame,
                    keyframe.endFrame,
                    keyframe.startValue,
                    keyframe.endValue,
                    keyframeProgress,
                    getLinearProgress(),
                    progress);
            // A null from the callback falls through to the default interpolation below.
            if (value != null) {
                return value;
            }
        }
        // -3.9876458E06F marks a cached float value that has not been filled in yet
        if (keyframe.startValueFloat == -3.9876458E06F) keyframe.startValueFloat = keyframe.startValue;
        float startValue = keyframe.startValueFloat;
        // Once a value is cached, later changes to startValue or endValue on the same keyframe are
        // not picked up.
        if (keyframe.endValueFloat == -3.9876458E06F) keyframe.endValueFloat = keyframe.endValue;
        float endValue = keyframe.endValueFloat;
        return MathUtils.lerp(startValue, endValue, keyframeProgress);
    }
}
