/*
 * Wraps a layout for view binding. getRoot returns the root ConstraintLayout, and three text views
 * are exposed as final fields. The scroll container and footer text passed to the constructor are
 * not stored, so callers cannot reach them through this object.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    public final TextView bodyText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ContentBinding(ConstraintLayout rootLayout, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    @Override 
    public View getRoot() {
        return this.rootLayout;
    }
}
