/*
 * Plays float keyframes with a FloatKeyframeEvaluator. Each createAnimation call makes a new
 * animation over the same keyframe list.
 */
package unnamed;

import java.util.List;

/** An animated number (a width, an angle, a count …) read from a file. */
public class AnimatablePathValue extends AbstractValueList<Float, Float> {

    public AnimatablePathValue(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeEvaluator(keyframes);
    }
}
