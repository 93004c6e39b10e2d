/*
 * Text view that applies a shared text style through AdLoadHelper.applyTextStyle as soon as it is
 * built. Each of the three constructors first lets AppCompatTextView finish its own setup from the
 * context and attributes, then calls initFont, so the style is applied on top of any XML
 * attributes.
 */
package com.a1.p.major.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TimingLogger;
import unnamed.AdLoadHelper;

public class RegularTextView extends AppCompatTextView {
    /**
     * Runs on every construction, and because it is final, subclasses cannot replace this styling
     * step.
     */
    public final void initFont() {
        long t0 = System.currentTimeMillis();
        AdLoadHelper.applyTextStyle(this);
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080432L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
    }

    public RegularTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initFont();
    }

    public RegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initFont();
    }

    public RegularTextView(Context context) {
        super(context);
        initFont();
    }
}
