/*
 * release detaches a view from a ViewGroup parent, then empties the view if it is a group itself;
 * null is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewCleaner {

    private ViewCleaner() {
    }

    /** Detaches a view and its children so that nothing keeps it. */
    public static void release(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Only direct children are removed; their own children stay attached to them.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }
}
