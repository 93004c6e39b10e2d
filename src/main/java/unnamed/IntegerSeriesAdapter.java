/*
 * Wraps a list of integer keyframes and builds a TransformWrapper animation over them when one is
 * requested.
 */
package unnamed;

import java.util.List;

public class IntegerSeriesAdapter extends AbstractValueList<Integer, Integer> {

  public IntegerSeriesAdapter(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    // keyframes is the list handed to the superclass constructor, so each call builds a new
    // animation over the same list.
    return new TransformWrapper(keyframes);
  }

}
