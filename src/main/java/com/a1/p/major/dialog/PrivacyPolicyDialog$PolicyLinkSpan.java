/*
 * Clickable text span tied to a privacy policy dialog. A tap reports a link click and asks the
 * ContextAwareCallback from ServiceLocator to load with the dialog's context. Drawing tints the
 * span with the stored color string, and each method logs its elapsed time only above a fixed
 * threshold.
 */
package com.a1.p.major.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.ContextAwareCallback;
import unnamed.ServiceLocator;
import unnamed.AdLoadHelper;

public class PrivacyPolicyDialog$PolicyLinkSpan extends ClickableSpan {

    public final PrivacyPolicyDialog dialog;
    /**
     * Parsed by Color.parseColor on every draw, so it must be a format that method accepts, such
     * as "#RRGGBB"; otherwise drawing throws IllegalArgumentException.
     */
    public final String color;

    public PrivacyPolicyDialog$PolicyLinkSpan(PrivacyPolicyDialog dialog, String color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        long _m = System.currentTimeMillis();
        AdLoadHelper.reportLinkClick(1,2);
        ServiceLocator.get(ContextAwareCallback.class).load(dialog.getContext());
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080394L){
            TimingLogger.log(_s, "", System.out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        long _m = System.currentTimeMillis();
        // The base styling is applied first, so the color set next overrides the default link
        // color.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(color));
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080394L){
            TimingLogger.log(_s, "", System.out);
        }
    }

}
