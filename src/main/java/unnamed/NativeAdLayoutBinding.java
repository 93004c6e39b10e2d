/*
 * ViewBinding holder that keeps direct references to one ad layout's views, all fixed in the
 * constructor, so callers reach them without repeated lookups. getRoot exposes the
 * ConstraintLayout as the binding's root view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NativeAdLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout mediaContainer;

    public final ImageView iconView;

    public final ImageView adImageView;

    public final ImageView closeIcon;

    public final RecyclerView recyclerView;

    /**
     * Stores each argument as given with no null check; a null passed here only surfaces when a
     * caller uses that field.
     */
    public NativeAdLayoutBinding(ConstraintLayout rootLayout,
                                 FrameLayout mediaContainer,
                                 ImageView iconView,
                                 ImageView adImageView,
                                 ImageView closeIcon,
                                 RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.mediaContainer = mediaContainer;
        this.iconView = iconView;
        this.adImageView = adImageView;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
