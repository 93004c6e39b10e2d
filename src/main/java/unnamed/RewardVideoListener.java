/*
 * Relays reward-video callbacks from the Baidu mobads RewardVideoAd listener interface to the
 * owning loader. Most callbacks read the owner's adHelper and, when it is non-null, call the
 * matching AdListener2 method on it. The two failure callbacks instead pass a string to setUnitId
 * and then call startLoading on the owner. onVideoDownloadSuccess also reports ECPM figures before
 * notifying. The only shared state is the final owner reference, and adHelper is looked up fresh
 * on each callback, so a helper attached or replaced later is still reached.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.util.Map;

/**
 * Each callback records a start time, runs its body, and calls PerfLogger.log only when a measured
 * millisecond difference exceeds the same fixed constant; the individual field reads and calls
 * inside are timed the same way.
 */
public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    /**
     * Every callback dereferences this first (reading placementId2), so a null owner makes each
     * callback throw NullPointerException.
     */
    public final AdLoaderKind11 owner;

    /**
     * Stores the loader whose adHelper and loading methods all callbacks act on; nothing else is
     * initialised.
     */
    public RewardVideoListener(AdLoaderKind11 kind) {
        this.owner = kind;
    }

    /**
     * Turns a completed playback into onAdRewarded on the helper.
     */
    @Override
    public void playCompletion() {
        // The total duration is start subtracted from the time after the block, e.g. 1000 then
        // 1012 gives 12, which is logged only if 12 exceeds the threshold.
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            // With no helper attached the event is dropped silently, with no error and no retry.
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                // The call below goes through this second read of adHelper, not through the value
                // that was null-checked above.
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                listener3.onAdRewarded();
            }
        }
        // Covers the whole block, including the helper callback, so time spent in listener code
        // counts toward this figure.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Maps the show event to onAdRequested on the helper, not to a separate shown notification.
     */
    @Override
    public void onAdShow() {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                listener3.onAdRequested();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Handles a load failure by handing the SDK message to the owner and then starting a new load.
     */
    @Override
    public void onAdFailed(String message) {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            // The failure message goes to setUnitId before startLoading runs, so whatever
            // setUnitId changes on the loader is already in place when loading starts.
            loader2.setUnitId(message);
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            AdLoader loader3 = owner;
            long t4 = System.currentTimeMillis();
            // Runs on every failure with no counter or delay here, so repeated failures lead to
            // repeated startLoading calls.
            loader3.startLoading();
            long dt4 = System.currentTimeMillis() - t4;
            if (dt4 > 1793199086971L) {
                PerfLogger.log(dt4, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * The skip percentage is not forwarded; the helper only learns that a skip happened through
     * onSkippedVideo.
     */
    @Override
    public void onAdSkip(float percent) {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                listener3.onSkippedVideo();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Closing is reported as onAdClosed whatever percentage of the video was played.
     */
    @Override
    public void onAdClose(float percent) {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                listener3.onAdClosed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Forwards clicks as onAdClicked when a helper is present.
     */
    @Override
    public void onAdClick() {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                listener3.onAdClicked();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Only the timing work runs here; no helper is notified, because the loaded notification is
     * sent from onVideoDownloadSuccess instead.
     */
    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
        }
        {
            // Total time is computed by elapsedSince from the recorded start rather than by a
            // direct subtraction as in the other callbacks.
            long elapsed = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
            if (elapsed > 1793199086971L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        }
    }

    /**
     * Neither the reward flag nor the property map reaches the helper; the method only performs
     * the timed placementId2 read.
     */
    @Override
    public void onRewardVerify(boolean rewarded, Map<String, Object> props) {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
        }
        {
            long elapsed = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
            if (elapsed > 1793199086971L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        }
    }

    /**
     * Treats a finished video download as the point where the ad counts as loaded, reporting ECPM
     * data first and then calling onAdLoaded.
     */
    @Override
    public void onVideoDownloadSuccess() {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            // The reporting step that follows casts owner to BaseAdLoader2, so an owner of another
            // type throws ClassCastException here; resolveAd is called twice, once for getPECPM
            // and once for getECPMLevel, and both values are reported before any helper is
            // notified.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ((BaseAdLoader2) owner).reportEcpm(AdLoaderKind11.resolveAd(owner).getPECPM(), AdLoaderKind11.resolveAd(owner).getECPMLevel());
            AdLoader loader2 = owner;
            long t3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            if (listener2 != null) {
                AdLoader loader3 = owner;
                long t4 = System.currentTimeMillis();
                AdListener2 listener3 = loader3.adHelper;
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1793199086971L) {
                    PerfLogger.log(dt4, "", System.out);
                }
                // This is the only path in this listener that reaches the helper's onAdLoaded.
                listener3.onAdLoaded();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Mirrors onAdFailed, but since the SDK supplies no message, a decoded string is passed on
     * instead.
     */
    @Override
    public void onVideoDownloadFailed() {
        long start = System.currentTimeMillis();
        {
            AdLoader loader = owner;
            long t0 = System.currentTimeMillis();
            String id2 = loader.placementId2;
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1793199086971L) {
                PerfLogger.log(dt0, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader loader2 = owner;
            // This decoded value, unlike the one decoded just above, is kept and used as the
            // argument to setUnitId.
            String reported = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t3 = System.currentTimeMillis();
            loader2.setUnitId(reported);
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1793199086971L) {
                PerfLogger.log(dt3, "", System.out);
            }
            AdLoader loader3 = owner;
            long t4 = System.currentTimeMillis();
            // As in onAdFailed, a download failure always triggers a fresh startLoading after
            // setUnitId has run.
            loader3.startLoading();
            long dt4 = System.currentTimeMillis() - t4;
            if (dt4 > 1793199086971L) {
                PerfLogger.log(dt4, "", System.out);
            }
        }
        // Measures the whole failure path, including the startLoading call.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086971L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
