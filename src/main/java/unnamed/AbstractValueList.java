/*
 * Keeps the keyframe list as given. Two or more keyframes make the property non-static even when
 * they hold equal values, and a single keyframe counts as static only if that keyframe reports
 * itself static.
 */
package unnamed;

import java.util.List;

/** An animated property that keeps its keyframes; static when it has one static keyframe or none. */
public abstract class AbstractValueList<V, O> implements AnimatableValue<V, O> {

    public final List<Keyframe2<V>> keyframes;

    public AbstractValueList(List<Keyframe2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe2<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
