/*
 * Both checks hand off to the delegate only when the delegate is itself a ScrollState. Any other
 * Marker set there is ignored, and the ScrollHelper check on the content runs instead.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * Tells whether a content is at its top (a pull refreshes) or at its end (a fling loads more): the
 * delegate's answer when one is set, else the content's own scroll, at the last touch point.
 */
public class ScrollState implements Marker {

    public Marker delegate;
    public PointF touch;

    public boolean canScrollDown(View content) {
        if (delegate instanceof ScrollState) {
            return ((ScrollState) delegate).canScrollDown(content);
        }
        // touch may still be unset here; it goes to ScrollHelper as it is.
        return ScrollHelper.isAtTop(content, touch);
    }

    public boolean consume(View content) {
        if (delegate instanceof ScrollState) {
            return ((ScrollState) delegate).consume(content);
        }
        return ScrollHelper.canScrollDownInTree(content, touch, false);
    }
}
