// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd: the splash ad: its view is a solid placeholder, drawn into a container on request, that reports its showing, clicks and the close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import standin.AdViews;

public class CSJSplashAd extends TTAdBase {
    private final Context context;
    private SplashAdListener listener;
    private View view;

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK shows a loaded ad here; this builds a local placeholder once, reuses it, and its
     * close always reports close type 1.
     */
    public View getSplashView() {
        if (view == null) {
            view = AdViews.closable(context, AdViews.CSJ, () -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            }, () -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            }, () -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 1);
                }
            });
        }
        return view;
    }

    public void showSplashView(ViewGroup container) {
        View splash = getSplashView();
        if (splash.getParent() == null) {
            container.removeAllViews();
            container.addView(splash);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
