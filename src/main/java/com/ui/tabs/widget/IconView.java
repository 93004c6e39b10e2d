/*
 * A plain AppCompatImageView subclass with no added behaviour; the two constructors serve code
 * creation and XML inflation.
 */
package com.ui.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon of a page's header.
 */
public class IconView extends AppCompatImageView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
