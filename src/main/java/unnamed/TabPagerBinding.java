/*
 * Inflates tab_pager with no parent and wraps its root and its two children. The root must be a
 * LinearLayout or the cast throws. A missing view_pager or tab_layout id leaves that field null,
 * because the findViewById results are not checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvanix.chopaaccessib.R;

/**
 * The views of the main screen's layout: the pages and the tab bar under them.
 */
public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public TabPagerBinding(LinearLayout rootView, ViewPager viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached to anything; the
        // caller must add it to a parent itself.
        View root = inflater.inflate(R.layout.tab_pager, null, false);
        return new TabPagerBinding((LinearLayout) root, root.findViewById(R.id.view_pager), root.findViewById(R.id.tab_layout));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
