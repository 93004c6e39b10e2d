/*
 * Holds a list of PathData keyframes and exposes them as an AnimatablePathValue that yields Path
 * values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends AbstractValueList<PathData, Path> {
    public PathKeyframeAnimator(List<Keyframe2<PathData>> list) {
        super(list);
    }

    @Override
    public KeyframeTarget<PathData, Path> createAnimatableValue() {
        return new AnimatablePathValue(super.values);
    }
}
