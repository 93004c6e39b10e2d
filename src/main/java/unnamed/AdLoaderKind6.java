/*
 * Loads and shows one Baidu reward video that reports its events through RewardListener rather
 * than RewardVideoListener. Otherwise it works like AdLoaderKind11: requestAd builds, configures
 * and loads the ad, and onActivityAttached shows it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;

/** A Baidu reward video, told through {@link RewardListener}. */
public class AdLoaderKind6 extends BaseAdLoader2 {

    public RewardVideoAd rewardVideoAd;

    public AdLoaderKind6(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    public static RewardVideoAd getRewardVideoAd(AdLoaderKind6 loader) {
        return loader.rewardVideoAd;
    }

    @Override
    public void requestAd() {
        // Each call builds a new ad object and replaces any earlier one.
        rewardVideoAd = new RewardVideoAd(context, adType, new RewardListener(this), false);
        rewardVideoAd.setAppSid(AppHelper.getConfig().getAppId());
        rewardVideoAd.load();
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARD_VIDEO;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Ignores the activity it is given, and needs requestAd to have set rewardVideoAd first.
        rewardVideoAd.show();
    }
}
