/*
 * Runs once, after the ad view's first layout pass. It removes itself, then switches the loader's
 * container to wrap-content height and asks for a new layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Once an ad's own media view is laid out, lets its container wrap it. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageViewLoader loader;
    public final View adView;

    public LayoutListener(ImageViewLoader loader, View adView) {
        this.loader = loader;
        this.adView = adView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from running this again.
        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup container = loader.container;
        // Skipped when the container is null, when it has no layout params, or when the ad view
        // laid out at zero height.
        if (container != null && adView.getHeight() > 0 && container.getLayoutParams() != null) {
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.requestLayout();
        }
    }
}
