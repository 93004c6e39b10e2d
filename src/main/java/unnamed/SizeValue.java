/*
 * Holds the keyframes through the base list. Each createAnimation call returns a new
 * PointKeyframeAnimation built from them.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animated point or size read from an animation file. */
public class SizeValue extends AbstractValueList<PointF, PointF> {

    public SizeValue(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
