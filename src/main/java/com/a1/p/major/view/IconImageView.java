/*
 * A plain AppCompatImageView that adds nothing but the constructor used when inflating it from
 * XML.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
