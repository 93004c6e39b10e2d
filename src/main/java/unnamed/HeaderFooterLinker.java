/*
 * Adapts a content view to a pull-to-refresh layout. setupHeaderFooter finds the real scrolling
 * descendant by repeated breadth-first search, hooks AppBarLayout offsets inside a
 * CoordinatorLayout, and can move header and footer views into a new FrameLayout around the
 * content, leaving Space placeholders behind. offsetViews then moves content, header and footer by
 * the pull offset. startScrollIfPossible returns this object as an animator listener, and
 * onAnimationUpdate scrolls scrollTarget by the change in animated value, using lastScrollY as
 * shared state. canNestedScroll and consumeFling decide from the ScrollState whether gestures go
 * to the content.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout$u51bdu929fu870a;

import java.util.Collections;
import java.util.LinkedList;

public class HeaderFooterLinker implements ScrollableContent, CoordinatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * View placed in the refresh layout; setupHeaderFooter replaces it with the wrapping
     * FrameLayout when a header or footer is given.
     */
    public View rootView;
    public View contentView;
    public View headerView, footerView;
    /**
     * View that animated scrolling moves; setupHeaderFooter replaces it with the nested scrolling
     * descendant it finds.
     */
    public View scrollTarget;
    public ScrollState state = new ScrollState();
    /**
     * Last animated value applied, so each update scrolls only by the difference.
     */
    public int lastScrollY = 0;
    public boolean consumeEnabled = true;
    public boolean nestedEnabled = true;

    public HeaderFooterLinker(View contentView) {
        // All three references start as the same view until setupHeaderFooter narrows or wraps
        // them.
        this.scrollTarget = this.contentView = this.rootView = contentView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator producing Integer values. Example: lastScrollY 10 and value
        // 25 scroll the target by 15.
        int value = (int) animation.getAnimatedValue();
        try {
            // Lists use scrollListBy because plain scrollBy does not move their items.
            if (scrollTarget instanceof AbsListView) {
                ((AbsListView) scrollTarget).scrollListBy(value - lastScrollY);
            } else {
                scrollTarget.scrollBy(0, value - lastScrollY);
            }
        } catch (Throwable ignored) {
        }
        // Updated even when scrolling threw, so the next delta stays relative to this value.
        lastScrollY = value;
    }

    public void setListener(Marker listener) {
        // A ScrollState replaces the current state; any other Marker becomes the delegate of the
        // existing state.
        if (listener instanceof ScrollState) {
            state = (ScrollState) listener;
        } else {
            state.delegate = listener;
        }
    }

    public boolean canNestedScroll() {
        return nestedEnabled && state.canScrollDown(rootView);
    }


    /**
     * Arguments are view ids, and View.NO_ID skips a check. Positive offset moves a
     * headerWhenScroll view, negative moves a headerFixedWhenScroll view, and then content stays
     * at 0. Example: offset 40 with the first header found gives header 40, content 0, headerView
     * 40, footerView 0.
     */
    public void offsetViews(int offset, int headerWhenScroll, int headerFixedWhenScroll) {
        boolean found = false;
        if (headerWhenScroll != View.NO_ID) {
            View header = contentView.findViewById(headerWhenScroll);
            if (header != null) {
                if (offset > 0) {//scroll down
                    found = true;
                    header.setTranslationY(offset);
                } else {
                    // Undoes a downward shift left from an earlier positive offset once the offset
                    // is zero or negative.
                    if (header.getTranslationY() > 0) {
                        header.setTranslationY(0);
                    }
                }
            }
        }
        if (headerFixedWhenScroll != View.NO_ID) {
            View header = contentView.findViewById(headerFixedWhenScroll);
            if (header != null) {
                if (offset < 0) {//scroll up
                    found = true;
                    header.setTranslationY(offset);
                } else {
                    if (header.getTranslationY() < 0) {
                        header.setTranslationY(0);
                    }
                }
            }
        }
        if (found) {
            contentView.setTranslationY(0);
        } else {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            // headerView only follows positive offsets and footerView only negative ones, so each
            // stays put when pulled the other way.
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }
    }

    /**
     * Negative velocity needs content that can scroll further down, positive needs content that
     * can scroll up, and zero always gives null. The velocity seeds lastScrollY, so the first
     * animation delta is measured from it.
     */
    public ValueAnimator.AnimatorUpdateListener startScrollIfPossible(int velocity) {
        if (scrollTarget != null && velocity != 0 &&
                ((velocity < 0 && scrollTarget.canScrollVertically(1)) ||
                (velocity > 0 && ScrollHelper.canScrollUp(scrollTarget)))
                ) {
            lastScrollY = velocity;
            return this;
        }
        return null;
    }

    public void setupHeaderFooter(RefreshController refreshLayout, View header, View footer) {
        boolean notInEditMode = !rootView.isInEditMode();
        View nestedScrollTarget = null;
        View contentView = rootView;
        // descend through nested scrolling parents until a real scrolling child is found
        while (nestedScrollTarget == null || (nestedScrollTarget instanceof NestedScrollingParent && !(nestedScrollTarget instanceof NestedScrollingChild))) {
            // Only the first pass may accept contentView itself; later passes must find a deeper
            // container, so each pass goes one level further in.
            boolean canScrollContainer = nestedScrollTarget == null;
            // breadth-first search for the first scroll container
            LinkedList<View> bfs = new LinkedList<>(Collections.singletonList(contentView));
            View vg = null;
            // Stops at the first match, so the shallowest scroll container wins.
            while (!bfs.isEmpty() && vg == null) {
                View c = bfs.poll();
                if (c != null) {
                    if (((canScrollContainer || c != contentView) && ScrollHelper.isScrollContainer(c))) {
                        vg = c;
                    } else if (c instanceof ViewGroup) {
                        ViewGroup vp = (ViewGroup) c;
                        for (int i = 0; i < vp.getChildCount(); i++) {
                            bfs.add(vp.getChildAt(i));
                        }
                    }
                }
            }
            if (vg != null) {
                contentView = vg;
            }
            // No deeper container was found, so the search ends at the current target.
            if (contentView == nestedScrollTarget) {
                break;
            }
            nestedScrollTarget = contentView;
            try {
                // Inside a CoordinatorLayout, nested scrolling of the refresh container is turned
                // off and every direct AppBarLayout child reports offsets back here; edit mode
                // skips this and failures are ignored.
                if (notInEditMode && contentView instanceof CoordinatorLayout) {
                    ((RefreshContainer) ((SmartRefreshLayout$u51bdu929fu870a) refreshLayout).寄劾栔瘕瓹剘嫻烱).setEnableNestedScroll(false);
                    ViewGroup vp = (ViewGroup) contentView;
                    for (int i = vp.getChildCount(); --i >= 0; ) {
                        View v = vp.getChildAt(i);
                        if (v instanceof AppBarLayout) {
                            ((AppBarLayout) v).addOnOffsetChangedListener(new AppBarOffsetListener(this));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (nestedScrollTarget != null) {
            scrollTarget = nestedScrollTarget;
        }
        if (header != null || footer != null) {
            headerView = header;
            footerView = footer;
            // wrap the content in a frame so header and footer can be laid over it
            ViewGroup vp = new FrameLayout(rootView.getContext());
            ((RefreshContainer) ((SmartRefreshLayout$u51bdu929fu870a) refreshLayout).寄劾栔瘕瓹剘嫻烱).getLayout().removeView(rootView);
            // Saved before the move so the frame takes the content's original place and parameters
            // while the content fills the frame (-1 is MATCH_PARENT).
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            vp.addView(rootView, -1, -1);
            ((RefreshContainer) ((SmartRefreshLayout$u51bdu929fu870a) refreshLayout).寄劾栔瘕瓹剘嫻烱).getLayout().addView(vp, lp);
            rootView = vp;
            // The header joins the frame, and a Space with the header's measured height and
            // original parameters keeps its slot in the old parent.
            if (header != null) {
                header.setClickable(true);
                lp = header.getLayoutParams();
                ViewGroup gp = (ViewGroup) header.getParent();
                int idx = gp.indexOfChild(header);
                gp.removeView(header);
                lp.height = ScrollHelper.measureHeight(header);
                gp.addView(new Space(rootView.getContext()), idx, lp);
                vp.addView(header);
            }
            if (footer != null) {
                footer.setClickable(true);
                lp = footer.getLayoutParams();
                ViewGroup gp = (ViewGroup) footer.getParent();
                int idx = gp.indexOfChild(footer);
                gp.removeView(footer);
                // Copied before the height change, so the footer keeps its original height while
                // the Space gets the measured one; BOTTOM gravity pins it to the frame's foot.
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(lp);
                lp.height = ScrollHelper.measureHeight(footer);
                gp.addView(new Space(rootView.getContext()), idx, lp);
                lp2.gravity = Gravity.BOTTOM;
                vp.addView(footer, lp2);
            }
        }
    }

    /**
     * Returns false when consuming is disabled. A delegate, which must be a ScrollState, decides
     * first; otherwise the view tree is tested for downward scrolling at the touch point.
     */
    public boolean consumeFling() {
        if (consumeEnabled) {
            ScrollState scrollState = state;
            View view = rootView;
            Marker delegate = scrollState.delegate;
            if (delegate != null
                    ? ((ScrollState) delegate).consume(view)
                    : ScrollHelper.canScrollDownInTree(view, scrollState.touch, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hit-tests children from last to first and returns the first one under the point. A ViewPager
     * or non-scrolling child is searched recursively with the point shifted into its coordinates,
     * then shifted back. A hit on a plain leaf view therefore yields defaultTarget, as does a
     * miss.
     */
    public View findScrollTarget(View parent, PointF vxy, View defaultTarget) {
        View child;
        if (parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            int n = vp.getChildCount();
            PointF pf = new PointF();
            while (n > 0) {
                child = vp.getChildAt(--n);
                if (ScrollHelper.isPointInChild(vp, child, vxy.x, vxy.y, pf)) {
                    if (child instanceof ViewPager || !ScrollHelper.isScrollContainer(child)) {
                        vxy.offset(pf.x, pf.y);
                        child = findScrollTarget(child, vxy, defaultTarget);
                        vxy.offset(-pf.x, -pf.y);
                    }
                    return child;
                }
            }
        }
        return defaultTarget;
    }

}
