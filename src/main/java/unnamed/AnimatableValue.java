/*
 * A contract for keyframed properties: each exposes its keyframes, says whether it is static, and
 * builds the animation that plays them.
 */
package unnamed;

import java.util.List;

/** An animated property read from a file: its keyframes, and the animation that plays them. */
public interface AnimatableValue<K, A> {

    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<K, A> createAnimation();
}
