/*
 * AppCompatTextView subclass whose three constructors each call initFakeBold after the superclass
 * is built. Every instance, whether made in code or inflated from a layout, is passed once to
 * AdLoadHelper.setBoldText.
 */
package com.a1.p.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AdLoadHelper;
import unnamed.TimingLogger;

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        initFakeBold();
    }

    /**
     * Runs only after super() returns, so AdLoadHelper receives a fully constructed view; the
     * elapsed time is logged only above a fixed threshold.
     */
    public final void initFakeBold() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadHelper.setBoldText(this);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086774L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
    }

    public FakeBoldTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initFakeBold();
    }

    public FakeBoldTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initFakeBold();
    }
}
