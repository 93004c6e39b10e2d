/*
 * ViewBinding for the playlists page. The top-level ConstraintLayout, which getRoot returns, and
 * the views that the page's code touches are kept as final fields set once in the constructor:
 * three BLLinearLayout entry tiles, a FrameLayout for the feed ad and a RecyclerView for the
 * playlists.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.ui.tabs.StatusBarView;
import com.ui.tabs.widget.TitleBarView;

/**
 * The views of the playlists page: three entry tiles, the playlists and a feed ad.
 */
public final class AdListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The feed ad's view is added to this container.
     */
    public final FrameLayout adContainer;
    public final BLLinearLayout entryFirst;
    public final BLLinearLayout entrySecond;
    public final BLLinearLayout entryThird;
    /**
     * Holds the list of playlists.
     */
    public final RecyclerView rv;

    public AdListBinding(ConstraintLayout rootView, StatusBarView fakeStatusBar, FrameLayout adContainer, BLLinearLayout entryFirst,
                         BLLinearLayout entrySecond, BLLinearLayout entryThird, LinearLayout contentLayout, RecyclerView rv,
                         NestedScrollView scrollView, TitleBarView titleBar, AppCompatImageView viewTopBg) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.entryFirst = entryFirst;
        this.entrySecond = entrySecond;
        this.entryThird = entryThird;
        this.rv = rv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
