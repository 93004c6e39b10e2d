/*
 * Receives reward-video load results from KsLoadManager and forwards them to a RewardVideoLoader2.
 * On error, or on a load with no usable ad, it calls startLoading on the loader and passes a
 * message to setUnitId. On success it stores the first ad on the loader, hands the ad's media
 * extra info to handleRewardExtra, and notifies the loader's adHelper listener if one is set. Each
 * field read and loader call is timed separately against a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoAdCallback implements KsLoadManager.RewardVideoAdListener {

    /**
     * Typed as RewardVideoLoader2 but also assigned to AdLoader locals for tag, startLoading,
     * setUnitId and adHelper, so RewardVideoLoader2 must be assignable to AdLoader.
     */
    public final RewardVideoLoader2 loader;

    public RewardVideoAdCallback(RewardVideoLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.loader;
        long readStart = System.currentTimeMillis();
        String tag = loader.tag;
        long readTime = System.currentTimeMillis() - readStart;
        // Timing check: logs only when the elapsed time exceeds the threshold
        if (readTime > 1793199079255L) {
            DebugHelper.logSlow(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader restartLoader = this.loader;
        long restartStart = System.currentTimeMillis();
        // A failed load is answered by calling startLoading before the failure message is passed
        // on through setUnitId.
        restartLoader.startLoading();
        long restartTime = System.currentTimeMillis() - restartStart;
        if (restartTime > 1793199079255L) {
            DebugHelper.logSlow(restartTime, "", System.out);
        }
        AdLoader reportLoader = this.loader;
        // The message is started from the SDK error code, then completed by finishMessage together
        // with msg, so both code and text reach setUnitId.
        StringBuilder builder = DebugHelper.startMessage(code);
        String message = DebugHelper.finishMessage(new byte[]{}, new byte[]{}, builder, msg);
        long reportStart = System.currentTimeMillis();
        reportLoader.setUnitId(message);
        long reportTime = System.currentTimeMillis() - reportStart;
        if (reportTime > 1793199079255L) {
            DebugHelper.logSlow(reportTime, "", System.out);
        }
        // total spans the whole callback, including the separately timed steps, so one slow step
        // can be logged both alone and in the total.
        long total = System.currentTimeMillis() - start;
        if (total > 1793199079253L) {
            DebugHelper.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.loader;
        long readStart = System.currentTimeMillis();
        String tag = loader.tag;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199079255L) {
            DebugHelper.logSlow(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Only the first element counts. For example, a list [null, ad] takes the else branch even
        // though its second element is non-null. A null or empty list does the same.
        if (ads != null && ads.size() > 0 && ads.get(0) != null) {
            RewardVideoLoader2 videoLoader = this.loader;
            KsRewardVideoAd ad = ads.get(0);
            long assignStart = System.currentTimeMillis();
            // The ad must be stored on the loader first, because the extra info below is read back
            // through rewardVideoAd rather than from the local.
            videoLoader.rewardVideoAd = ad;
            long assignTime = System.currentTimeMillis() - assignStart;
            if (assignTime > 1793199079255L) {
                DebugHelper.logSlow(assignTime, "", System.out);
            }
            // The cast to KsBidLoader throws ClassCastException if the loader is not one. It runs
            // before any listener is notified, so a failure there skips onAdLoaded.
            RewardVideoLoader2 extraLoader = this.loader;
            long adReadStart = System.currentTimeMillis();
            BaseKSAd rewardAd = extraLoader.rewardVideoAd;
            long adReadTime = System.currentTimeMillis() - adReadStart;
            if (adReadTime > 1793199079255L) {
                DebugHelper.logSlow(adReadTime, "", System.out);
            }
            ((KsBidLoader) extraLoader).handleRewardExtra(rewardAd.getMediaExtraInfo());
            AdLoader checkLoader = this.loader;
            long checkStart = System.currentTimeMillis();
            AdListener2 listener = checkLoader.adHelper;
            long checkTime = System.currentTimeMillis() - checkStart;
            if (checkTime > 1793199079255L) {
                DebugHelper.logSlow(checkTime, "", System.out);
            }
            // adHelper may be null when no listener is attached. It is read again for the call, so
            // this check assumes the field does not change in between.
            if (listener != null) {
                AdLoader notifyLoader = this.loader;
                long notifyStart = System.currentTimeMillis();
                AdListener2 notifyListener = notifyLoader.adHelper;
                long notifyTime = System.currentTimeMillis() - notifyStart;
                if (notifyTime > 1793199079255L) {
                    DebugHelper.logSlow(notifyTime, "", System.out);
                }
                notifyListener.onAdLoaded();
            }
        } else {
            AdLoader restartLoader = this.loader;
            long restartStart = System.currentTimeMillis();
            restartLoader.startLoading();
            long restartTime = System.currentTimeMillis() - restartStart;
            if (restartTime > 1793199079255L) {
                DebugHelper.logSlow(restartTime, "", System.out);
            }
            AdLoader reportLoader = this.loader;
            // Unlike onError, this message carries no SDK code or text, only a fixed decoded
            // string.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long reportStart = System.currentTimeMillis();
            reportLoader.setUnitId(message);
            long reportTime = System.currentTimeMillis() - reportStart;
            if (reportTime > 1793199079255L) {
                DebugHelper.logSlow(reportTime, "", System.out);
            }
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1793199079253L) {
            DebugHelper.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> results) {
        // Nothing is stored or forwarded here. Only the method's own near-zero duration is
        // measured.
        long start = System.currentTimeMillis();
        long total = System.currentTimeMillis() - start;
        if (total > 1793199079253L) {
            DebugHelper.logSlow(total, "", System.out);
        }
    }
}
