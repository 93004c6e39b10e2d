/*
 * A plain AppCompatTextView subclass with no added behaviour; the two constructors serve code
 * creation and XML inflation.
 */
package com.ui.tabs.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a tool tile.
 */
public class TabTextView extends AppCompatTextView {

    public TabTextView(Context context) {
        super(context);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
