/*
 * A view whose height always equals the status bar height from AdLoadHelper, ignoring the height
 * spec. Its width is the size the width spec carries.
 */
package com.ui.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdLoadHelper;

/**
 * Stands where the status bar draws over a page laid out under it: as tall as the status bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an exact 1080-pixel width spec yields 1080 wide by the status bar height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), AdLoadHelper.getStatusBarHeight(getResources()));
    }
}
