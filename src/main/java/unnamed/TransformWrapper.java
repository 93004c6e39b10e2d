/*
 * Turns a keyframe and its local progress into an Integer by straight-line interpolation, after
 * letting an attached value callback answer first.
 */
package unnamed;

import java.util.List;

/** Plays whole-number keyframes. */
public class TransformWrapper extends KeyframeAnimation<Integer> {

    public TransformWrapper(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
        // Both ends must be present, because unboxing a null in the formula below would fail; this
        // check throws a clearer exception first.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null answer from the callback wins, while a null answer falls through to
        // interpolation.
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // The cast truncates toward zero: start 10, end 20 and progress 0.55 give 10 + 5.5 = 15.5,
        // which becomes 15.
        return (int) (keyframe.startValue + keyframeProgress * (keyframe.endValue - keyframe.startValue));
    }
}
