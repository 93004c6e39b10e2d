// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.StandInAdNative: the loader: each load posts one plain ad, or the error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import standin.AdViews;

final class StandInAdNative implements TTAdNative {
    private final StandInAdManager manager;
    private final Context context;

    StandInAdNative(StandInAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored here. The SDK fails the load once the timeout runs out.
        if (!manager.fails(slot, (code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)))) {
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            AdViews.post(() -> {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // Here a banner request gets the same plain express ad, where the SDK would serve a
        // banner.
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!manager.fails(slot, listener)) {
            // There is always one ad, whatever getAdCount asks for. The SDK may return up to that
            // many.
            List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, slot));
            AdViews.post(() -> listener.onNativeExpressAdLoad(ads));
        }
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!manager.fails(slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            AdViews.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!manager.fails(slot, listener)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            AdViews.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!manager.fails(slot, listener)) {
            List<TTFeedAd> ads = Collections.singletonList(new TTFeedAd(context, slot));
            AdViews.post(() -> listener.onFeedAdLoad(ads));
        }
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (!manager.fails(slot, listener)) {
            List<TTDrawFeedAd> ads = Collections.singletonList(new TTDrawFeedAd(context, slot));
            AdViews.post(() -> listener.onDrawFeedAdLoad(ads));
        }
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (!manager.fails(slot, listener)) {
            List<TTNativeAd> ads = Collections.singletonList(new TTNativeAd(context, slot));
            AdViews.post(() -> listener.onNativeAdLoad(ads));
        }
    }
}
