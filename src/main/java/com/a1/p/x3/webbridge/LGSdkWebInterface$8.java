/*
 * Ad listener of showSlotAd. Once the ad shows, it posts a WebViewHeightReporter to the bridge's
 * main handler with the container's current width, unless the bridge was destroyed.
 */
package com.a1.p.x3.webbridge;

import android.view.ViewGroup;

import org.json.JSONObject;

import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.WebViewHeightReporter;

/** The in-page ad of {@link LGSdkWebInterface#showSlotAd}: once it shows in its slot, its size reaches the page. */
public class LGSdkWebInterface$8 implements AdListener {
    public final LGSdkWebInterface this$0;
    public final JSONObject payload;
    public final ViewGroup container;
    public final String name;

    public LGSdkWebInterface$8(LGSdkWebInterface bridge, JSONObject payload, ViewGroup container, String name) {
        this.this$0 = bridge;
        this.payload = payload;
        this.container = container;
        this.name = name;
    }

    @Override
    public void onShow(AdInfo2 adInfo) {
        if (!this$0.disabled) {
            // Posted through mainHandler, so destroy's removeCallbacksAndMessages also drops a
            // report that has not run yet.
            this$0.mainHandler.post(new WebViewHeightReporter(this, payload, container.getWidth(), container, name, this$0.webView));
        }
    }
}
