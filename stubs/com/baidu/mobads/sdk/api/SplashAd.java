// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.SplashAd: the splash: a solid placeholder shown in the container of the app; it reports its showing, clicks, the skip and its close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import standin.AdViews;

public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    /**
     * The params are ignored here. The SDK sends their size and extras with the request.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        if (!hasId()) {
            AdViews.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        AdViews.post(() -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        container.removeAllViews();
        container.addView(AdViews.closable(context, AdViews.BAIDU, () -> {
            listener.onAdPresent();
            listener.onAdExposed();
        }, listener::onAdClick, () -> {
            listener.onAdSkip();
            listener.onAdDismissed();
        }));
    }

    public void destroy() {
        loaded = false;
    }
}
