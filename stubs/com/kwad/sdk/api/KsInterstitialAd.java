// Stand-in for the Kuaishou ad SDK's interstitial (com.kwad.sdk.api.KsInterstitialAd): shown as a
// full-screen placeholder that reports its showing, clicks and its close.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdViews;

public class KsInterstitialAd extends BaseKSAd {
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l == null) {
            AdViews.showOver(activity, AdViews.KS, null, null, null);
        } else {
            AdViews.showOver(activity, AdViews.KS, l::onAdShow, l::onAdClicked, () -> {
                l.onAdClosed();
                l.onPageDismiss();
            });
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();
    }
}
