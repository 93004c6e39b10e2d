/*
 * Builds each tab's custom view in a material TabLayout from a list of TabItem2 records, loading
 * icons as GIF or static images and applying colors and badges. The first item decides compact
 * mode, the bar background, the selected text color and the initial currentTabId. setTabs reads
 * existing tabs through getTabAt, so the tabs must be added first. A static flag can swallow all
 * touches for every instance. Detaching clears tabItems and unregisters from EventBus.
 */
package com.ui.tabs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.Assertions;
import unnamed.EventBus;
import unnamed.FragmentTabAdapter;
import unnamed.GenericMarker;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageTarget;
import unnamed.ImageUtilsKt;
import unnamed.Priority;
import unnamed.RequestBuilder;
import unnamed.StringDecoder;
import unnamed.TabConfig;
import unnamed.TabItem2;

public class GifTabLayout extends TabLayout {

    public int normalTextColor;



    /**
     * Static, so one value is shared by every GifTabLayout; while true, both touch overrides
     * consume events and no tab can be tapped.
     */
    public static boolean stopTabClick;

    public static void setStopTabClick(boolean stopTabClick) {
        GifTabLayout.stopTabClick = stopTabClick;
    }

    public int selectedTextColor;

    public int currentTabId;

    public TabConfig tabConfig;

    {
        // Instance initializer runs before each constructor body, so tabConfig exists before
        // initColors or any loadIcon call.
        TabConfig.Builder builder = new TabConfig.Builder();
        builder.tabCount = 5;
        tabConfig = builder.build();
    }

    public List<TabItem2> tabItems;

    public boolean compactMode;



    /**
     * Loads the image sized to screen width by 57dp and sets it as this view's background once
     * ready; a null or empty URL leaves the background unchanged.
     */
    private void setTabLayoutBg(TabItem2 item) {
        String backgroundUrl = item.backgroundUrl;
        if (!TextUtils.isEmpty(backgroundUrl)) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            RequestBuilder<Drawable> builder =
                    ImageLoader.with(getContext()).load(
                            backgroundUrl
                    ).override(displayMetrics.widthPixels, ImageUtilsKt.dpToPx(57f));

            builder.into(new ImageTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                @Override
                public void onResourceReady(Object resource, GenericMarker transition) {
                    Drawable res = (Drawable) resource;
                    setBackground(res);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            }, null, builder, Priority.IMMEDIATE);
        }
    }




    /**
     * Linear search from currentTabId to its index, returning 0 when no item matches, which looks
     * the same as the first tab. Example: ids [7, 9, 12] with currentTabId 9 gives 1. tabItems is
     * null before setTabs and after detach.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem2 item = tabItems.get(i);
            if (item.id == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    public GifTabLayout(Context context) {
        super(context);
        initColors();
    }

    public GifTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public void setFragmentAdapter(FragmentTabAdapter adapter) {
    }

    public GifTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, getCurrentTabPosition cannot run until setTabs is called again.
        tabItems = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here takes the gesture away from the child tab views as well.
        if (stopTabClick) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (stopTabClick) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Final because constructors call it, so a subclass override cannot run before the subclass is
     * set up.
     */
    public final void initColors() {
        normalTextColor = getResources().getColor(R.color.tab_text_normal_color);
        selectedTextColor = getResources().getColor(R.color.tab_text_selected_color);
    }

    /**
     * Picks the loader from the lowercased URL's suffix: a match goes to Assertions.loadGif,
     * anything else to ImageLoader with tabConfig applied. Any exception is swallowed and the icon
     * is left as it was.
     */
    public final void loadIcon(Context context, GifImageView iconIv, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (url.toLowerCase().endsWith(
                    StringDecoder.decode(
                            new byte[]{
                                    51, 15, 56, 65, 102, 12, 86, 112, -113, 17, -16, 15, -31, 83, -18,
                                    -57},
                            new byte[]{-59, 7}
                    )
            )) {
                Assertions.loadGif(context, iconIv, url, tabConfig);
            } else {
                RequestBuilder<Drawable> builder = ImageLoader.with(context)
                        .load(url);
                Assertions.applyConfig(builder, tabConfig);
                builder.apply(new ImageOptions())
                        .into(iconIv);
            }
        } catch (Exception ignore) {
        }

    }


    /**
     * Items beyond the current tab count are stored but get no view. compactMode is set at index 0
     * before any tab is built, so it applies to every tab.
     */
    public void setTabs(List<TabItem2> items) {
        this.tabItems = items;
        for (int i = 0; i < items.size(); i++) {
            TabItem2 tabItem2 = items.get(i);
            if (i == 0) {
                compactMode = (tabItem2.type == 1);
                setTabLayoutBg(tabItem2);
                if (tabItem2.color == null){
                    selectedTextColor= ImageUtilsKt.getApplication().getResources().getColor(R.color.tab_text_selected_color);
                }else {
                    try {
                        // Example: "#FF0000" yields opaque red; an unparseable string throws
                        // IllegalArgumentException, which falls back to the resource color.
                        selectedTextColor = Color.parseColor(tabItem2.color);
                    }catch (IllegalArgumentException e){
                        selectedTextColor= ImageUtilsKt.getApplication().getResources().getColor(R.color.tab_text_selected_color);
                    }
                }
            }
            Tab tab = getTabAt(i);
            if(tab!=null){
                tab.setTag(tabItem2);
                // Compact mode overrides altLayout, so altLayout only matters for non-compact
                // bars.
                int res = compactMode ? R.layout.tab_item_layout_compact : (tabItem2.altLayout ? R.layout.tab_item_layout_new : R.layout.tab_item_layout);
                tab.setCustomView(res);
                View customView = tab.getCustomView();
                if (customView != null) {
                    GifImageView iconIv = customView.findViewById(R.id.tab_icon_iv);
                    TextView titleTv = customView.findViewById(R.id.tab_item_name_tv);
                    View hintIv = customView.findViewById(R.id.tab_hint_iv);

                    // Skipping here leaves the tag and custom view already set but no icon, title
                    // or color.
                    if (tabItem2 == null || iconIv == null || titleTv == null
                             || hintIv == null)
                        continue;
                    Context app = getContext().getApplicationContext();
                    // The first tab starts as selected: its id becomes currentTabId and it gets
                    // the selected icon and color.
                    if (i == 0) {
                        if (app instanceof Activity){
                            ((Activity)app).setTitle(tabItem2.title);
                        }
                        currentTabId = tabItem2.id;
                        loadIcon(app, iconIv,  tabItem2.selectedIcon);
                        titleTv.setTextColor(selectedTextColor);
                    }

                    if (i != 0) {
                        loadIcon(app,iconIv, tabItem2.normalIcon);
                        titleTv.setTextColor(normalTextColor);
                    }
                    titleTv.setText(tabItem2.title);
                    if (!compactMode){
                        // INVISIBLE rather than GONE keeps the badge's space, so titles do not
                        // shift when badges toggle.
                        hintIv.setVisibility(tabItem2.badgeVisible ? View.VISIBLE : View.INVISIBLE);
                    }

                }
            }

        }

        // Each call adds another listener, so calling setTabs twice registers two.
        addOnTabSelectedListener(
                new TabSelectListener(this)
        );
    }
}
