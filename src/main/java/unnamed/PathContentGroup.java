/*
 * Applies each trim path in items to a given Path, walking the list from the last entry added back
 * to the first.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** The trim paths that apply to a content's path, applied in turn. */
public class PathContentGroup {

    public final List<ShapeTrimPath> items = new ArrayList<>();

    public void addPath(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ShapeTrimPath trimPath = items.get(i);
            // Start and end are divided by 100 and offset by 360, so values 25, 75 and 90 reach
            // applyTrimPath as 0.25, 0.75 and 0.25.
            GraphicsUtil.applyTrimPath(path, trimPath.startAnimation.getValue() / 100f,
                    trimPath.endAnimation.getValue() / 100f, trimPath.offsetAnimation.getValue() / 360f);
        }
    }
}
