/*
 * Holds references to the views of one inflated layout so callers reach them as typed fields
 * instead of looking them up, and getRoot hands the outer ConstraintLayout to whatever attaches
 * the layout. All fields are final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.ui.popup.StateView;
import com.ui.tabs.StatusBarView;
import com.ui.tabs.widget.TopBarView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final BLEditText editText;
    public final TagFlowLayout tagLayout;
    public final ImageView imageView;
    public final LinearLayout historyLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView historyList;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout contentLayout;
    public final BLTextView textView;
    public final BLConstraintLayout bottomLayout;
    public final BLLinearLayout emptyLayout;
    public final LinearLayout linearLayout;

    /**
     * Arguments are positional and their order differs from the field order, for example
     * bottomLayout comes fourth and textView last, so a caller must match this signature rather
     * than the field list.
     */
    public LayoutBinding2(ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, BLConstraintLayout bottomLayout, BLEditText editText, StatusBarView tabs, TagFlowLayout tagLayout, ImageView imageView, ImageView imageView2, LinearLayout historyLayout, BLLinearLayout emptyLayout, StateView popup, RecyclerView recyclerView, RecyclerView historyList, NestedScrollView scrollView, SmartRefreshLayout refreshLayout, LinearLayout contentLayout, TopBarView tabItem, BLTextView textView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.editText = editText;
        this.tagLayout = tagLayout;
        this.imageView = imageView;
        this.historyLayout = historyLayout;
        this.recyclerView = recyclerView;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        // linearLayout is given the historyLayout argument, so both fields name the same
        // LinearLayout and a change made through either affects that one view.
        this.linearLayout = historyLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returning rootLayout means whichever view is passed first is what the binding's owner
        // treats as the whole layout.
        return this.rootLayout;
    }
}
