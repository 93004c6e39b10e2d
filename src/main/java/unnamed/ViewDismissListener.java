/*
 * Removes the clicked view from rootView, so it only has an effect when the clicked view is a
 * direct child of rootView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Takes the clicked view off the given root. */
public class ViewDismissListener implements View.OnClickListener {
    public final ViewGroup rootView;

    public ViewDismissListener(ViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        rootView.removeView(view);
    }
}
