/*
 * Click handler that passes the ad view's context and a string built around the stored url to
 * AppHelper.setup, then reports the click to the Sensors Data auto-tracker. The ad view and url
 * are fixed at construction, so each listener instance serves one ad view and one link.
 */
package com.a1.p.major.view.style;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.AppHelper;
import unnamed.DefaultAdView;
import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class NativeAdStyle29$1 implements View.OnClickListener {
    public final DefaultAdView adView;
    public final String url;

    public NativeAdStyle29$1(DefaultAdView view, String url) {
        this.adView = view;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        long t0 = System.currentTimeMillis();
        // The url sits between two strings from StringDecoder.ResourceDescriber, and a null url
        // would appear as the text "null" through Java string concatenation. The context is read
        // from the ad view's rootView, which must be non-null when the click arrives.
        AppHelper.setup(this.adView.rootView.getContext(), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}) + this.url + StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080426L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
        // Tracking runs only after setup returns, so an exception thrown by setup skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
