/*
 * A FrameLayout with the two constructors needed to create it from code and from XML inflation; it
 * adds no behaviour of its own.
 */
package com.app.ui.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a page that shows its state (loading, empty) over the content.
 */
public class StateView extends FrameLayout {

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
