/*
 * Tracks a wheel view's scroll position as a pixel offset, clamping it unless the view's
 * 筬薟廋鉐仭偛擳薜鷲逇 flag is set. It rounds the offset to the nearest item index and tells the listener
 * whenever that index changes. snapToItem animates the offset to an item boundary through
 * Scroller.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.cncoderx.wheelview.WheelView;

public class WheelScroller extends Scroller {

    public final WheelView wheelView;

    public ScrollListener listener;

    public float lastTouchY;

    public VelocityTracker velocityTracker;

    public int scrollOffset;

    /**
     * -1 means no index has been reported yet, so the first scrollBy with items present reports a
     * change.
     */
    public int lastItemIndex = -1;

    public boolean scrolling;

    public WheelScroller(Context context, WheelView wheelView) {
        super(context);
        this.wheelView = wheelView;
    }

    public final void scrollBy(int offset) {
        scrollOffset += offset;

        if (!wheelView.筬薟廋鉐仭偛擳薜鷲逇) {
            // The clamp range is 0 to (count - 1) items of 螧蕢櫚钹腛譜讂 each.
            int max = (wheelView.getItemSize() - 1) * wheelView.螧蕢櫚钹腛譜讂;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > max) {
                scrollOffset = max;
            }
        }

        int previousItem = lastItemIndex;
        int currentItem = getCurrentItem();
        if (previousItem != currentItem) {
            lastItemIndex = currentItem;
            if (listener != null) {
                listener.onScroll(wheelView, previousItem, currentItem);
            }
        }
    }

    public void snapToItem() {
        int itemHeight = wheelView.螧蕢櫚钹腛譜讂;
        int startY = scrollOffset;
        // Java's remainder keeps the offset's sign, so each sign has its own pair of cases. For
        // example, height 100 and offset 260 give 60, which scrolls +40 to 300, while offset 230
        // scrolls -30 to 200. A zero remainder starts nothing.
        int offset = startY % itemHeight;
        if (offset > 0 && offset < itemHeight / 2) {
            scrolling = true;
            startScroll(0, startY, 0, -offset, 400);
            wheelView.invalidate();
        } else if (offset >= itemHeight / 2) {
            scrolling = true;
            startScroll(0, startY, 0, itemHeight - offset, 400);
            wheelView.invalidate();
        } else if (offset < 0 && offset > -itemHeight / 2) {
            scrolling = true;
            startScroll(0, startY, 0, -offset, 400);
            wheelView.invalidate();
        } else if (offset <= -itemHeight / 2) {
            scrolling = true;
            startScroll(0, startY, 0, -itemHeight - offset, 400);
            wheelView.invalidate();
        }
    }

    public void finishScrolling() {
        scrolling = false;
        // The offset is reset before the index is recomputed, so any change is reported against
        // item 0.
        scrollOffset = 0;
        int previousItem = lastItemIndex;
        int currentItem = getCurrentItem();
        if (previousItem != currentItem) {
            lastItemIndex = currentItem;
            if (listener != null) {
                listener.onScroll(wheelView, previousItem, currentItem);
            }
        }
        forceFinished(true);
    }

    public int getCurrentItem() {
        int itemHeight = wheelView.螧蕢櫚钹腛譜讂;
        int itemCount = wheelView.getItemSize();
        if (itemCount == 0) {
            return -1;
        }
        int position;
        if (scrollOffset < 0) {
            // Both branches round to the nearest item and wrap by count. With height 100, 5 items
            // and offset -260, -310/100 gives -3, which wraps to -3 + 5 = 2.
            position = (scrollOffset - itemHeight / 2) / itemHeight % itemCount;
        } else {
            position = (itemHeight / 2 + scrollOffset) / itemHeight % itemCount;
        }
        if (position < 0) {
            position += itemCount;
        }
        return position;
    }

    public int getItemOffset() {
        int itemHeight = wheelView.螧蕢櫚钹腛譜讂;
        if (itemHeight == 0) {
            return 0;
        }
        // Whole items scrolled, truncated toward zero.
        return scrollOffset / itemHeight;
    }
}
