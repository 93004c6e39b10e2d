/*
 * Click listener that does no work of its own and only reports the click to the Sensors Data
 * auto-tracker.
 */
package com.a1.p.x3.webbridge;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.TimingLogger;

public class WebViewActivity$1 implements View.OnClickListener {
    /**
     * The activity passed in is not stored, so the listener holds no reference to it.
     */
    public WebViewActivity$1(WebViewActivity webViewActivity) {
    }

    @Override
    public void onClick(View v) {
        long t0 = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080364L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
