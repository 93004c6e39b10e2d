/*
 * Holds a point whose x and y are animated by two separate path values. It builds one combined
 * animation from the two axis animations and has no keyframe list of its own.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatablePathValue xDimension;
  public final AnimatablePathValue yDimension;

  public AnimatableSplitDimensionPathValue(AnimatablePathValue xDimension,
      AnimatablePathValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }

  /**
   * Keyframes exist only inside the two axis values, so callers must use createAnimation instead.
   */
  @Override public List<Keyframe2<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on"
        + " AnimatableSplitDimensionPathValue.");
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionInterpolator(xDimension.createAnimation(), yDimension.createAnimation());
  }
}
