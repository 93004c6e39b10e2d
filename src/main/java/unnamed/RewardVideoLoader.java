/*
 * A Runnable that asks the KsAdSDK load manager for a reward video ad. It uses the scene built by
 * the wrapped RewardVideoLoader2 and a RewardVideoAdCallback bound to that same object.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class RewardVideoLoader implements Runnable {
    public final RewardVideoLoader2 adRequest;

    @Override
    public final void run() {
        RewardVideoLoader2 rewardVideoLoader2 = this.adRequest;
        // A null loader fails here, before timing starts or the SDK is called.
        Objects.requireNonNull(rewardVideoLoader2);
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(rewardVideoLoader2.buildScene().build(), new RewardVideoAdCallback(rewardVideoLoader2));
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199079255L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    public RewardVideoLoader(RewardVideoLoader2 rewardVideoLoader2) {
        this.adRequest = rewardVideoLoader2;
    }
}
