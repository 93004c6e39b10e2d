/*
 * Holds a root ConstraintLayout and one child ConstraintLayout field named WeightedLabel; getRoot
 * returns the root for the host to attach.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPickBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout WeightedLabel;

    public ActivityPickBinding(ConstraintLayout rootView, ConstraintLayout WeightedLabel) {
        this.rootView = rootView;
        this.WeightedLabel = WeightedLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
