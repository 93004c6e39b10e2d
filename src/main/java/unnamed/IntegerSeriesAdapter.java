package unnamed;

import java.util.List;

public class IntegerSeriesAdapter extends AbstractValueList<Integer, Integer> {

  public IntegerSeriesAdapter(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeTarget<Integer, Integer> createTransformer() {
    return new TransformWrapper(keyframes);
  }

}
