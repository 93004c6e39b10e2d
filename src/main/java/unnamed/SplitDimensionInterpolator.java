/*
 * Combines two float animations into one point. setProgress drives both with the same progress,
 * copies their values into one shared PointF, and notifies listeners. The base class gets an empty
 * keyframe list, and both getValue forms ignore keyframes.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/** Plays a point whose x and y are animated apart. */
public class SplitDimensionInterpolator extends BaseKeyframeAnimation<PointF, PointF> {

    /**
     * The same PointF is returned every time and changed by each setProgress, so a caller must
     * copy it to keep a value.
     */
    public final PointF point = new PointF();
    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;

    public SplitDimensionInterpolator(BaseKeyframeAnimation<Float, Float> xAnimation,
            BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe2<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue(), yAnimation.getValue());
        notifyUpdate();
    }

    @Override
    public PointF getValue() {
        return getValue(null, 0f);
    }

    @Override
    public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        return point;
    }
}
