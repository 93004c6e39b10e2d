// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: the full-screen video: shown as a full-screen placeholder; closing it completes the video and closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import standin.AdViews;

public class TTFullScreenVideoAd extends TTAdBase {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            AdViews.showOver(activity, AdViews.CSJ, null, null, null);
        } else {
            AdViews.showOver(activity, AdViews.CSJ, l::onAdShow, l::onAdVideoBarClick, () -> {
                l.onVideoComplete();
                l.onAdClose();
            });
        }
    }

    /**
     * The scene and its name are dropped in this stub, while the SDK sends them along with the
     * show.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
