// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.ExpressInterstitialAd: the express interstitial: shown as a full-screen placeholder over the activity; it reports its showing, clicks and its close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import standin.AdViews;

public class ExpressInterstitialAd extends BaiduAd {
    private final Context context;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded;
    }

    public void load() {
        if (!hasId()) {
            AdViews.post(() -> listener.onNoAd(BaiduNativeManager.ERROR_NO_PLACE_ID, "no ad place id"));
            return;
        }
        AdViews.post(() -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (loaded && AdViews.showOver(activity != null ? activity : AdViews.activityOf(context), AdViews.BAIDU,
                listener::onADExposed, listener::onAdClick, listener::onAdClose)) {
            loaded = false;
        }
    }
}
