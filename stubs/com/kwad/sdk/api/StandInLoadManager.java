// Stand-in for the Kuaishou ad SDK's load manager implementation: a scene with a position id gets
// one plain ad through the listener, on the main thread; a scene without one gets an error.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdViews;

/**
 * Never sends a request, unlike the real ad SDK, which fetches ads from its server: a scene with a
 * position id above zero gets a one-element list built from that scene, posted through
 * AdViews.post, and any other scene, null included, gets ERROR_NO_POS_ID the same way. The bid
 * token is the position id with a fixed prefix, or null for such a scene.
 */
final class StandInLoadManager implements KsLoadManager {
    static final int ERROR_NO_POS_ID = 40003;
    final Context context;

    StandInLoadManager(Context context) {
        this.context = context;
    }

    private static boolean fails(KsScene scene, ErrorSink sink) {
        if (scene != null && scene.getPosId() > 0) {
            return false;
        }
        AdViews.post(() -> sink.onError(ERROR_NO_POS_ID, "no position id"));
        return true;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        return scene == null || scene.getPosId() <= 0 ? null : "ks-bid-" + scene.getPosId();
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!fails(scene, listener::onError)) {
            AdViews.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
            });
        }
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!fails(scene, listener::onError)) {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            AdViews.post(() -> {
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!fails(scene, listener::onError)) {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            AdViews.post(() -> {
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!fails(scene, listener::onError)) {
            AdViews.post(() -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
            });
        }
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!fails(scene, listener::onError)) {
            AdViews.post(() -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene))));
        }
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!fails(scene, listener::onError)) {
            AdViews.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene))));
        }
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (!fails(scene, listener::onError)) {
            AdViews.post(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene))));
        }
    }
}
