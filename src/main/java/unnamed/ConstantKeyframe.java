/*
 * An animation that ignores keyframes: it hands the base class an empty keyframe list, reports a
 * max progress of 1, and answers every value request by asking its value callback about the single
 * stored value.
 */
package unnamed;

import java.util.Collections;

public class ConstantKeyframe<K, A> extends BaseKeyframeAnimation<K, A> {

    public final A value;

    public ConstantKeyframe(ValueCallback2<A> valueCallback, A value) {
        super(Collections.<Keyframe2<K>>emptyList());
        this.valueCallback = valueCallback;
        this.value = value;
    }

    public float getMaxProgress() {
        return 1f;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public A getValue() {
        // valueCallback is dereferenced here, so it must be set; the stored value is passed as
        // both start and end, and the current progress fills all three progress arguments.
        return valueCallback.compute(0, 0, value, value, progress, progress, progress);
    }

    public A getValue(Keyframe2<K> keyframe, float progress) {
        // The keyframe and progress arguments are ignored.
        return getValue();
    }

    // Only notifies when a value callback is set.
    @Override
    public void notifyUpdate() {
        if (valueCallback != null) {
            super.notifyUpdate();
        }
    }
}
