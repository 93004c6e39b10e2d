/*
 * oldIndex and newIndex are the wheel's item positions before and after the change.
 */
package unnamed;

import com.cncoderx.wheelview.WheelView;

/** Hears the wheel's selected item change as it scrolls. */
public interface ScrollListener {

    void onScroll(WheelView wheelView, int oldIndex, int newIndex);
}
