/*
 * Restyles each tab's custom view as the TabLayout selects or unselects it. It reads the colours
 * from the GifTabLayout it holds, asks that layout to load the icons, and records the selected
 * tab's id there.
 */
package com.ui.tabs;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.talvanix.chopaaccessib.R;

import pl.droidsonroids.gif.GifImageView;
import unnamed.TabItem2;

/** Marks a GifTabLayout's selected tab with its selected icon and colour; the tab left gets the normal ones. */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final GifTabLayout layout;

    public TabSelectListener(GifTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mark(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mark(tab, false);
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void mark(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs without a custom view or without a TabItem2 tag are left untouched, and
        // currentTabId then does not change.
        if (view == null || !(tab.getTag() instanceof TabItem2)) {
            return;
        }
        TabItem2 item = (TabItem2) tab.getTag();
        if (selected) {
            // Only selection records the id; unselecting keeps the last recorded one.
            layout.currentTabId = item.id;
        }
        TextView title = view.findViewById(R.id.tab_item_name_tv);
        // A view lacking the title or icon id skips just that part, so partial tab layouts still
        // get styled.
        if (title != null) {
            title.setTextColor(selected ? layout.selectedTextColor : layout.normalTextColor);
        }
        GifImageView icon = view.findViewById(R.id.tab_icon_iv);
        if (icon != null) {
            layout.loadIcon(view.getContext(), icon, selected ? item.selectedIcon : item.normalIcon);
        }
    }
}
