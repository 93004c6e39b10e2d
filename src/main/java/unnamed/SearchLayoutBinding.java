/*
 * Holds a search page's views as final fields so the page reaches them directly instead of through
 * id lookups. getRoot returns the layout's root ConstraintLayout, which is the view the page
 * shows.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.ui.tabs.StatusBarView;
import com.ui.tabs.widget.EmptyTextView;
import com.ui.tabs.widget.IconView;

/**
 * The views of the local track search page.
 */
public final class SearchLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BLEditText searchEdit;
    public final ProgressBar progressBar;
    public final BLImageView backView;
    public final BLTextView searchView;
    public final RecyclerView recyclerView;
    public final BLLinearLayout emptyView;

    /**
     * Arguments bind by position only. rootView and iv1Layout are both ConstraintLayout, so
     * swapping them still compiles but binds the wrong root.
     */
    public SearchLayoutBinding(ConstraintLayout rootView, BLFrameLayout clearLayout, BLView iv3View, BLEditText searchEdit,
                               StatusBarView statusBar, ConstraintLayout iv1Layout, ProgressBar progressBar, BLImageView backView,
                               BLTextView searchView, IconView iv4View, RecyclerView recyclerView, BLLinearLayout emptyView,
                               EmptyTextView emptyText) {
        // rootView must be the inflated layout's top view, since getRoot hands it out as the whole
        // page.
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.progressBar = progressBar;
        this.backView = backView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
