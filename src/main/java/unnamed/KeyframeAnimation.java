/*
 * Fixes the output type to the keyframe type, passing the keyframes straight to
 * BaseKeyframeAnimation.
 */
package unnamed;

import java.util.List;

/** An animation whose value is of its keyframes' type. */
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

    public KeyframeAnimation(List<? extends Keyframe2<T>> keyframes) {
        super(keyframes);
    }
}
