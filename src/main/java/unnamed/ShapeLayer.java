/*
 * Collects keyframe animations in the order they are added; addAnimation drops nulls, so it never
 * adds one to the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: the animations of its contents, played at its progress. */
public class ShapeLayer {

    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
