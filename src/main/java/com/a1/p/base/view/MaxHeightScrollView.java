/*
 * ScrollView that caps its measured height at a limit read from XML attributes. Both
 * attribute-taking constructors read the limit through initAttrs, and onMeasure swaps in an
 * AT_MOST spec when the limit is positive. The code-only constructor leaves maxHeight at 0, which
 * means no cap.
 */
package com.a1.p.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.Attrs;
import unnamed.TimingLogger;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Pixels; zero or negative disables the cap, including the negative match_parent and
     * wrap_content values that getLayoutDimension can return.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight > 0) {
            // Example: with maxHeight 300 and content needing 500, the view measures at most 300
            // tall, whatever the parent offered; the width spec passes through unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086774L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
    }

    public final void initAttrs(Context context, AttributeSet attributeSet) {
        long currentTimeMillis = System.currentTimeMillis();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Attrs.ATTRS);
        // Reads index 0 of Attrs.ATTRS and defaults to 0 when the attribute is absent.
        maxHeight = obtainStyledAttributes.getLayoutDimension(0, 0);
        obtainStyledAttributes.recycle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086774L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(context, attributeSet);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttrs(context, attributeSet);
    }
}
