// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.RewardVideoAd: the reward video: shown as a full-screen placeholder; closing it completes the video, grants the reward and closes the ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import standin.AdViews;

public class RewardVideoAd extends BaiduAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    /**
     * The useSurfaceView argument is ignored here. The SDK uses it to pick the view that plays the
     * video.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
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
        // Closing always counts here as a full play with a verified reward, so onAdSkip never
        // fires. In the SDK, the user may skip the video.
        if (loaded && AdViews.showOver(AdViews.activityOf(context), AdViews.BAIDU, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onRewardVerify(true, new HashMap<>());
            listener.onAdClose(1f);
        })) {
            loaded = false;
        }
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify, Map<String, Object> extra);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
