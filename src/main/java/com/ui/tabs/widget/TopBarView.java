/*
 * A plain LinearLayout subclass with no added behaviour; the two constructors serve code creation
 * and XML inflation.
 */
package com.ui.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the top of a page, holding its controls.
 */
public class TopBarView extends LinearLayout {

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
