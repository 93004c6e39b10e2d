/*
 * RewardAdManager specialised for reward video: every constructor argument passes to the
 * superclass unchanged, and getAdType reports REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

public class RewardVideoAdLoader extends RewardAdManager {

    public RewardVideoAdLoader(Context context, AdSlot2 adConfig, AdContainerHolder.AdContainerView controller, AdListener2 listener, AdViewState containerAd, String adType) {
        super(context, adConfig, controller, listener, containerAd, adType);
    }

    @Override
    public AdType getAdType() {
        long methodStart = System.currentTimeMillis();
        AdType adType = AdType.REWARD_VIDEO;
        // The timing wraps only a constant lookup; the log fires only when the elapsed
        // milliseconds exceed the threshold.
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199078820L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return adType;
    }
}
