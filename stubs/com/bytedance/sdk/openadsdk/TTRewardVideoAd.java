// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: the reward video: shown as a full-screen placeholder; closing it completes the video, grants the reward and closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import standin.AdViews;

public class TTRewardVideoAd extends TTAdBase {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            AdViews.showOver(activity, AdViews.CSJ, null, null, null);
        } else if (!AdViews.showOver(activity, AdViews.CSJ, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            // The reward is always valid here, with type 0 and empty extras, while the SDK reports
            // whether the reward was verified.
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        })) {
            l.onVideoError();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
