/*
 * Joins three animations into one change signal. The constructor subscribes to start, end and
 * offset, and any of them changing calls every listener registered here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Trims the paths of its group: their start and end (0 to 100) and offset (degrees), animated. */
public class ShapeTrimPath implements ImageStreamParser, BaseKeyframeAnimation.AnimationListener {

    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final ShapeMergeConfig.MergeMode type;
    public final BaseKeyframeAnimation<?, Float> startAnimation;
    public final BaseKeyframeAnimation<?, Float> endAnimation;
    public final BaseKeyframeAnimation<?, Float> offsetAnimation;

    public ShapeTrimPath(ShapeMergeConfig.MergeMode type, BaseKeyframeAnimation<?, Float> startAnimation,
            BaseKeyframeAnimation<?, Float> endAnimation, BaseKeyframeAnimation<?, Float> offsetAnimation) {
        this.type = type;
        this.startAnimation = startAnimation;
        this.endAnimation = endAnimation;
        this.offsetAnimation = offsetAnimation;
        // All three animations must be non-null, or registration throws NullPointerException
        // before construction ends.
        startAnimation.listeners.add(this);
        endAnimation.listeners.add(this);
        offsetAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // The index loop reads size on each pass, so a listener added during a callback is also
        // called, without a ConcurrentModificationException.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
