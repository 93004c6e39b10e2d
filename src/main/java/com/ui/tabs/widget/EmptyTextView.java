/*
 * A plain AppCompatTextView subclass with no added behaviour; the two constructors serve code
 * creation and XML inflation.
 */
package com.ui.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text shown when a list is empty.
 */
public class EmptyTextView extends AppCompatTextView {

    public EmptyTextView(Context context) {
        super(context);
    }

    public EmptyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
