/*
 * Holds the picker popup's views and returns the rounded root layout as the binding's root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.a1.p.major.view.textview.MediumTextView;
import com.noober.background.view.BLConstraintLayout;

/**
 * The views of the playlist picker popup: its title and the list.
 */
public final class PopupBinding implements ViewBinding {
    public final BLConstraintLayout rootView;
    public final RecyclerView rv;
    public final MediumTextView tvTitle;

    /**
     * Only the root, the list and the title are stored. The popup reaches its views through these
     * three fields.
     */
    public PopupBinding(BLConstraintLayout rootView, ConstraintLayout clT, ImageView ivClose, RecyclerView rv, MediumTextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
