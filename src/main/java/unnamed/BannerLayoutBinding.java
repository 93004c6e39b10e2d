/*
 * Holds a root FrameLayout and three text views of a banner layout, and exposes the frame layout
 * as the binding root through ViewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 布局的 ViewBinding 类。
 */
public final class BannerLayoutBinding implements ViewBinding {

    // 1. 根布局 (FrameLayout)
    public final FrameLayout rootLayout;

    // 2. 业务控件
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView ctaView;

    public BannerLayoutBinding(
            FrameLayout rootLayout,
            ScrollView scrollView,
            TextView titleView,
            TextView bodyView,
            TextView ctaView,
            TextView unusedView // 没用到的占位变量
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.ctaView = ctaView;

    }

    @Override
    public View getRoot() {
        // Returns the frame layout passed first to the constructor, not the scroll view.
        return rootLayout;
    }

}
