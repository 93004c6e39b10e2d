/*
 * Relays each event of a shown reward video to the loader's adHelper. On show it first drops the
 * loader's entry from AdCacheManager2 and then reports the exposure.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** What a shown Pangle reward video tells, to its loader's listener: its start, clicks, reward and close. */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoAdLoader2 loader;

    public RewardInteractionListener(RewardVideoAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        AdCacheManager2.getInstance().remove(RewardVideoAdLoader2.cacheKeyOf(loader));
        loader.adHelper.onAdExposed();
    }

    @Override
    public void onAdVideoBarClick() {
        loader.adHelper.onAdClicked();
    }

    @Override
    public void onAdClose() {
        loader.adHelper.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        loader.adHelper.onAdPlayEnd();
    }

    /**
     * A video error is not passed to adHelper.
     */
    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Only a valid reward is passed on; the reward type and extra info are not used.
        if (isRewardValid) {
            loader.adHelper.onAdRewarded();
        }
    }

    @Override
    public void onSkippedVideo() {
        loader.adHelper.onSkippedVideo();
    }
}
