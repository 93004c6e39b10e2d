/*
 * Registers a global-layout listener on the first child of the activity's content view. On each
 * layout pass, resize reads the window's visible frame. When more than a quarter of the root's
 * height is covered, it sets that child's height to the visible height; otherwise it sets
 * MATCH_PARENT.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the page above the soft keyboard: the content shrinks to the visible part of the window.
 */
public class GlobalLayoutHelper {
    public View rootView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastVisibleHeight;

    public GlobalLayoutHelper(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With no content child, rootView and layoutListener stay null and nothing is registered.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        rootView = content.getChildAt(0);
        // The listener is kept in a field so the same reference is available for removal.
        layoutListener = this::resize;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void resize() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        // Skipping an unchanged height keeps the requestLayout below from starting an endless
        // chain of layout passes.
        if (visibleHeight <= 0 || visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int fullHeight = rootView.getRootView().getHeight();
        // With a 2000 px root and 1200 px visible, 800 px is hidden, which is more than 500, so
        // the height becomes 1200; with 1900 px visible, only 100 px is hidden and the height
        // returns to MATCH_PARENT.
        params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.requestLayout();
    }
}
