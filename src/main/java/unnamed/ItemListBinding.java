/*
 * Holds direct references to the views of a list screen: root, inner layouts, back and more icons,
 * a RecyclerView and two title texts. The constructor stores them in final fields, and getRoot
 * returns the outer ConstraintLayout as the view to show.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ui.tabs.StatusBarView;
import com.ui.tabs.widget.TitleTextView;

public final class ItemListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final LinearLayout layout2;
    public final RecyclerView rv;
    public final TitleTextView tvTitle;
    public final TitleTextView tvCount;

    /**
     * Views arrive in a fixed order that call sites must match; the status bar, frameLayout and
     * linearLayout get no field, so code needing them must find them from the root.
     */
    public ItemListBinding(ConstraintLayout rootView, ConstraintLayout layout, StatusBarView fakeStatusBar, FrameLayout frameLayout,
                           ImageView ivBack, ImageView ivMore, LinearLayout linearLayout, LinearLayout layout2, RecyclerView rv,
                           TitleTextView tvTitle, TitleTextView tvCount) {
        this.rootView = rootView;
        this.layout = layout;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.layout2 = layout2;
        this.rv = rv;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
    }

    /**
     * Always the rootView passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
