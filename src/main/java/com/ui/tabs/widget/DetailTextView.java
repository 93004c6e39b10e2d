/*
 * A plain AppCompatTextView subclass with no added behaviour; the two constructors serve code
 * creation and XML inflation.
 */
package com.ui.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The name of a row in a media list.
 */
public class DetailTextView extends AppCompatTextView {

    public DetailTextView(Context context) {
        super(context);
    }

    public DetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
