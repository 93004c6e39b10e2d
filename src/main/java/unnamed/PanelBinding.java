/*
 * Holds a panel's root layout and three text views, and exposes the root through the ViewBinding
 * contract.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView footerText;
    public final TextView headerText;
    public final TextView bodyText;

    public PanelBinding(ConstraintLayout rootView, ScrollView scrollView, TextView footerText, TextView headerText, TextView bodyText, TextView labelText) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.headerText = headerText;
        this.bodyText = bodyText;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout passed to the constructor.
        return rootView;
    }
}
