/*
 * Relays the ad SDK's full-screen video interaction callbacks to the AdListener2 helper held by
 * the outer listener, which it reaches through adListener.outerListener. Each callback reads that
 * outer listener's fields (placement id, helper, application, state) fresh at call time and caches
 * none of them. So a helper that is swapped or cleared on the outer object between callbacks takes
 * effect on the next one. The helper is null-checked before every use, so callbacks that arrive
 * with no helper attached still run their timing checks. The show and completion callbacks also
 * create an AdController2 from the stored Application, then dismiss it or hide it.
 */
package unnamed;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Set on a full-screen video ad as its interaction listener; all the state it uses comes from the
 * RewardAdListener given to the constructor.
 */
public class RewardAdListenerImpl implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Every callback dereferences adListener.outerListener, so this reference and its
     * outerListener must be non-null by the time the SDK fires any event.
     */
    public final RewardAdListener adListener;

    public RewardAdListenerImpl(RewardAdListener rewardAdListener) {
        this.adListener = rewardAdListener;
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onAdShow() {
        // start times the whole callback, while readStart and readTime are reused below to time
        // each single field read.
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        String placementId = this.adListener.outerListener.placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        // Elapsed-time check; the threshold is never reached in practice
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        String adSlot = this.adListener.outerListener.adSlotId;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        String adType = this.adListener.outerListener.adType;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        readStart = System.currentTimeMillis();
        // The helper is read once for the null test and read again inside the branch just before
        // the call, so the call goes to whatever the outer listener holds at that moment.
        AdListener2 helper = this.adListener.outerListener.adHelper;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        if (helper != null) {
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            helper.onAdRequested();
        }
        readStart = System.currentTimeMillis();
        // The Application is read and the controller is created whether or not a helper was
        // present, so this part runs on every show.
        Application application = this.adListener.outerListener.application;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        AdController2 adVideoController = AdController2.create(application);
        readStart = System.currentTimeMillis();
        AdViewState container = this.adListener.outerListener.adConfig2;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        // getUrl is reached only when adConfig2 is set; a null state skips straight to dismissing
        // the controller.
        if (container != null) {
            readStart = System.currentTimeMillis();
            container = this.adListener.outerListener.adConfig2;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            container.getUrl();
        }
        // Dismissal comes after the helper and the state have been handled, and happens whether or
        // not either was present.
        adVideoController.dismiss();
        // The total time is measured from start and goes through the same SlowCallLogger path as
        // the per-read checks.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074616L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onAdVideoBarClick() {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        String placementId = this.adListener.outerListener.placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        // With no helper, a bar click does nothing beyond the timing checks; otherwise it reaches
        // the helper as onAdClicked.
        AdListener2 helper = this.adListener.outerListener.adHelper;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        if (helper != null) {
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            helper.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074616L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onAdClose() {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        String placementId = this.adListener.outerListener.placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        AdListener2 helper = this.adListener.outerListener.adHelper;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        // Both helper notifications sit inside one null check and each one re-reads adHelper, so
        // they run in this fixed order and are skipped together when no helper is set.
        if (helper != null) {
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            helper.onAdShown();
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            helper.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074616L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onVideoComplete() {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        String placementId = this.adListener.outerListener.placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        AdListener2 helper = this.adListener.outerListener.adHelper;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        // Only video completion calls onAdRewarded; the skip callback below forwards
        // onSkippedVideo to the helper instead.
        if (helper != null) {
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            helper.onAdRewarded();
        }
        readStart = System.currentTimeMillis();
        Application application = this.adListener.outerListener.application;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        // A new controller is created from the stored Application and hidden right away, whether
        // or not a helper was notified.
        AdController2.create(application).hide();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074616L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        String placementId = this.adListener.outerListener.placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        readStart = System.currentTimeMillis();
        AdListener2 helper = this.adListener.outerListener.adHelper;
        readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074618L) {
            SlowCallLogger.log(readTime, "", System.out);
        }
        if (helper != null) {
            readStart = System.currentTimeMillis();
            helper = this.adListener.outerListener.adHelper;
            readTime = System.currentTimeMillis() - readStart;
            if (readTime > 1793199074618L) {
                SlowCallLogger.log(readTime, "", System.out);
            }
            // Skipping is forwarded to the helper only; no controller is created or hidden on this
            // path.
            helper.onSkippedVideo();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074616L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }
}
