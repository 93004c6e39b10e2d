/*
 * Groups five views of one layout under a ViewBinding, with the BLConstraintLayout as the root
 * that getRoot returns; the other four are final fields set once in the constructor and read
 * directly by callers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ui.tabs.widget.DetailTextView;
import com.noober.background.view.BLConstraintLayout;

public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final DetailTextView contentView;

    public LayoutBinding(@NonNull BLConstraintLayout rootLayout,
                         @NonNull AppCompatImageView closeButton,
                         @NonNull AppCompatImageView iconView,
                         @NonNull TextView titleView,
                         @NonNull DetailTextView contentView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
