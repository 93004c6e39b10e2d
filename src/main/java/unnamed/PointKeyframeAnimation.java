/*
 * Interpolates a point between keyframes, lets an optional value callback replace the result, and
 * reuses a single PointF for every output.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation<PointF> {
  /**
   * getValue returns this instance and overwrites it on the next call, so callers must copy it to
   * keep a value.
   */
  public final PointF tempPoint = new PointF();

  public PointKeyframeAnimation(List<Keyframe2<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF endPoint = keyframe.endValue;
    PointF startPoint = keyframe.startValue;

    if (valueCallback != null) {
      //noinspection ConstantConditions
      PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          startPoint, endPoint, keyframeProgress, getLinearProgress(), progress);
      if (value != null) {
        return value;
      }
    }
    // A linear blend on each axis. For example, start (0,0), end (10,20) and progress 0.5 give
    // (5,10).
    tempPoint.set(MathUtils.lerp(startPoint.x, endPoint.x, keyframeProgress),
        (endPoint.y - startPoint.y) * keyframeProgress + startPoint.y);
    return tempPoint;
  }
}
