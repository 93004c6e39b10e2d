/*
 * Relays reward video SDK events to the owning loader: seven callbacks pass the event to the
 * AdListener2 in the loader's adHelper field when that field is non-null, the two failure
 * callbacks go through the loader's recordError and then notifyFailed, and download success relays
 * nothing. Every callback first reads the loader's tag, and all but download success then call
 * StringCipher.decode. Each field read or loader call sits inside its own System.currentTimeMillis
 * interval, which goes to TimingLog.report only above a fixed threshold, and each callback ends
 * with the same check on a value taken from its start time. The only state is the reference to the
 * outer loader, which holds the tag, the listener and the ad.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.util.Map;

/**
 * Forwards Baidu reward video callbacks to the listener of the owning loader.
 */
public class RewardListener implements RewardVideoAd.RewardVideoAdListener {
    /**
     * The loader every callback reads tag and adHelper from. It is typed AdLoaderKind6 but
     * assigned to AdLoader variables throughout, so AdLoaderKind6 must be an AdLoader subtype. It
     * is final and set only by the constructor.
     */
    public final AdLoaderKind6 outer;

    /**
     * No null check here: a null loader makes each callback throw NullPointerException at its
     * first read of outer.tag.
     */
    public RewardListener(AdLoaderKind6 this$0) {
        outer = this$0;
    }

    @Override
    public void onAdClick() {
        // Start of the whole callback; the final check subtracts it, so the time spent inside the
        // listener's onAdClicked counts toward that total.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        // Report only when the interval is above the threshold; for example, a tag read that takes
        // 2 ms gives l = 2, which is below it, so nothing is printed.
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        // Without an attached listener the click is dropped and only the closing duration check
        // runs.
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            // The field is read again here rather than reusing listener1, with a separate interval
            // check around this read.
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            listener2.onAdClicked();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onAdClose(float playScale) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            // A third read of adHelper, again separately timed, supplies the listener that
            // receives onAdClosed.
            AdLoader loader3 = outer;
            long currentTimeMillis4 = System.currentTimeMillis();
            AdListener2 listener3 = loader3.adHelper;
            long l3 = System.currentTimeMillis() - currentTimeMillis4;
            if (l3 > 1793199086981L) {
                TimingLog.report(l3, "", System.out);
            }
            listener3.onAdClosed();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s1 = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        // The SDK's reason string is stored on the loader before notifyFailed runs, and each of
        // the two loader calls has its own interval check.
        loader1.recordError(reason);
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        AdLoader loader2 = outer;
        long currentTimeMillis3 = System.currentTimeMillis();
        loader2.notifyFailed();
        long l2 = System.currentTimeMillis() - currentTimeMillis3;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
        // The total covers both loader calls, so slow work inside recordError or notifyFailed
        // shows up here as well as in its own interval.
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1793199086981L) {
            TimingLog.report(l3, "", System.out);
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        // The price and price level are pushed to the loader before the listener hears onAdLoaded.
        // The cast needs AdLoaderKind6 to extend BaseAdLoader2, or it throws ClassCastException.
        // getRewardVideoAd is called twice; if it returns null, the NullPointerException stops the
        // callback before any listener is notified. This call is not timed.
        AdLoaderKind6 kind6 = outer;
        ((BaseAdLoader2) kind6)
                .reportEcpm(AdLoaderKind6.getRewardVideoAd(kind6)
                .getPECPM(),
                AdLoaderKind6.getRewardVideoAd(outer)
                .getECPMLevel());
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        // The listener check runs only after the price has been reported, so the price reaches the
        // loader even when no listener is attached.
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            listener2.onAdLoaded();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onAdShow() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            listener2.onAdExposed();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onAdSkip(float playScale) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            listener2.onSkippedVideo();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        if (listener1 != null) {
            if (rewardVerify) {
                AdLoader loader2 = outer;
                long currentTimeMillis3 = System.currentTimeMillis();
                // The rewarded branch reads the tag and calls decode a second time before fetching
                // the listener.
                String s2 = loader2.tag;
                long l2 = System.currentTimeMillis() - currentTimeMillis3;
                if (l2 > 1793199086981L) {
                    TimingLog.report(l2, "", System.out);
                }
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                AdLoader loader3 = outer;
                long currentTimeMillis4 = System.currentTimeMillis();
                AdListener2 listener2 = loader3.adHelper;
                long l3 = System.currentTimeMillis() - currentTimeMillis4;
                if (l3 > 1793199086981L) {
                    TimingLog.report(l3, "", System.out);
                }
                listener2.onAdRewarded();
            } else {
                AdLoader loader2 = outer;
                long currentTimeMillis3 = System.currentTimeMillis();
                AdListener2 listener2 = loader2.adHelper;
                long l2 = System.currentTimeMillis() - currentTimeMillis3;
                if (l2 > 1793199086981L) {
                    TimingLog.report(l2, "", System.out);
                }
                // Reward not verified: report it as an error with code -500
                ((VideoListener) listener2)
                        .onStart(new AdError2(-500,
                        StringCipher.decode(new byte[]{}, new byte[]{})));
            }
        }
        // This total is measured from the start of the callback, so it covers whichever branch
        // ran, including the listener call.
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{}, new byte[]{});
        AdLoader loader1 = outer;
        String s2 = StringCipher.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        // The error is recorded before notifyFailed, matching the order in onAdFailed.
        loader1.recordError(s2);
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        AdLoader loader2 = outer;
        long currentTimeMillis3 = System.currentTimeMillis();
        loader2.notifyFailed();
        long l2 = System.currentTimeMillis() - currentTimeMillis3;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1793199086981L) {
            TimingLog.report(l3, "", System.out);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        // elapsedSince receives this callback's start time and returns an interval that goes
        // through the same threshold check as the others.
        long l1 = TimingLog.elapsedSince(new byte[]{},
                new byte[]{}, currentTimeMillis);
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
    }

    @Override
    public void playCompletion() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = outer;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086981L) {
            TimingLog.report(l, "", System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 listener1 = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086981L) {
            TimingLog.report(l1, "", System.out);
        }
        // A null listener means the completion is dropped; only the closing duration check below
        // still runs.
        if (listener1 != null) {
            AdLoader loader2 = outer;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 listener2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086981L) {
                TimingLog.report(l2, "", System.out);
            }
            listener2.onAdPlayEnd();
        }
        // The total includes the listener's onAdPlayEnd, so slow listener code raises this value.
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086981L) {
            TimingLog.report(l2, "", System.out);
        }
    }
}
