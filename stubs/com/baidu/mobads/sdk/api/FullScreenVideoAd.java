// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.FullScreenVideoAd: the full-screen video: shown as a full-screen placeholder; closing it completes the video and closes the ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import standin.AdViews;

public class FullScreenVideoAd extends BaiduAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;
    private RequestParameters params;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
        this.params = params;
    }

    public boolean isReady() {
        return loaded;
    }

    public void load() {
        if (!hasId()) {
            AdViews.post(() -> listener.onAdFailed("no ad place id"));
            return;
        }
        AdViews.post(() -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (loaded && AdViews.showOver(AdViews.activityOf(context), AdViews.BAIDU, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        })) {
            loaded = false;
        }
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
