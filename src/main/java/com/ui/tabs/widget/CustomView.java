/*
 * A plain FrameLayout subclass with no added behaviour; the two constructors serve code creation
 * and XML inflation.
 */
package com.ui.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player's control panel.
 */
public class CustomView extends FrameLayout {

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
