/*
 * A view binding holding a ConstraintLayout root and one ImageView, both fixed at construction;
 * getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public WelcomeBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
