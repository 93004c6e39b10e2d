/*
 * Relays Baidu express interstitial events to the loader held in container. Exposure, cache
 * success, click and close call the loader's adHelper callback (onAdRequested, onAdLoaded,
 * onAdClicked and onAdClosed) only when adHelper is non-null. Exposure failure reports error -100
 * instead. Ad failure and no-ad log the code and message, then call startLoading. Every handler
 * records wall-clock start times around its field reads and calls, and sends a duration to
 * PerfLogger only when it exceeds one fixed threshold. The container reference is the only state
 * the handlers share.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

/**
 * Forwards Baidu express interstitial events to the owning loader and its callback.
 */
public class AdListenerBridge implements ExpressInterstitialListener {

    /**
     * Set once in the constructor and read by every handler. Two handlers cast it, to BaseAdLoader
     * and BaseAdLoader2, so an instance of another type fails with ClassCastException at that
     * event.
     */
    public final AdLoaderKind10 container;

    /**
     * No null check is made here; a null container throws NullPointerException on the first event,
     * at the placementId2 read or the reportError call.
     */
    public AdListenerBridge(AdLoaderKind10 container) {
        this.container = container;
    }

    @Override
    public void onADExposed() {
        // Each handler follows one pattern: take a start time, time each step the same way, and at
        // the end compare the total elapsed milliseconds with the threshold constant, logging only
        // if it is larger.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        // The same constant is used in every comparison in this class, so all timings share one
        // logging cutoff.
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = container;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
        // Without a callback, the exposure produces no notification; only the timing checks run.
        if (callback != null) {
            AdLoader loader2 = container;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086970L) {
                PerfLogger.log(l2, "", System.out);
            }
            // The call uses the value read again just above, not the one that was null-checked.
            callback2.onAdRequested();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086970L) {
            PerfLogger.log(l2, "", System.out);
        }
    }

    @Override
    public void onADExposureFailed() {
        // Exposure failure does not reach the callback; it goes only to reportError, with the
        // fixed code -100 and a message built by StringDecoder.
        long currentTimeMillis = System.currentTimeMillis();
        ((BaseAdLoader) container)
                .reportError(-100,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timing covers the decode and reportError together.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
    }

    @Override
    public void onADLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        // PerfLogger.end takes the handler's start time and returns a duration that is checked
        // against the same cutoff. This handler forwards nothing; the callback's onAdLoaded is
        // sent from onAdCacheSuccess instead.
        long l1 = PerfLogger.end(new byte[]{}, new byte[]{}, currentTimeMillis);
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
    }

    @Override
    public void onAdCacheFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        // A cache failure is only timed here: no error is reported, no reload is started, and the
        // callback is not told.
        long l1 = PerfLogger.end(new byte[]{}, new byte[]{}, currentTimeMillis);
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
    }

    @Override
    public void onAdCacheSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        // The price is reported before the callback is told the ad loaded, so reportEcpm always
        // runs first. Both resolveLoader calls receive the same object, since owner and container
        // refer to one instance.
        AdLoaderKind10 owner = container;
        ((BaseAdLoader2) owner)
                .reportEcpm(AdLoaderKind10.resolveLoader(owner).getPECPM(),
                AdLoaderKind10.resolveLoader(container).getECPMLevel());
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        AdListener2 callback = loader.adHelper;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        // If adHelper is null, the price is still reported, but no load notification is sent.
        if (callback != null) {
            AdLoader loader1 = container;
            long currentTimeMillis2 = System.currentTimeMillis();
            String s = loader1.placementId2;
            long l1 = System.currentTimeMillis() - currentTimeMillis2;
            if (l1 > 1793199086970L) {
                PerfLogger.log(l1, "", System.out);
            }
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdLoader loader2 = container;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086970L) {
                PerfLogger.log(l2, "", System.out);
            }
            // A cached creative is what the callback sees as loaded, not onADLoaded.
            callback2.onAdLoaded();
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
    }

    @Override
    public void onAdClick() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = container;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
        // A click is forwarded as onAdClicked only when a callback is set; otherwise it is only
        // timed.
        if (callback != null) {
            AdLoader loader2 = container;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086970L) {
                PerfLogger.log(l2, "", System.out);
            }
            callback2.onAdClicked();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086970L) {
            PerfLogger.log(l2, "", System.out);
        }
    }

    @Override
    public void onAdClose() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = container;
        long currentTimeMillis2 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
        // A close is forwarded as onAdClosed only when a callback is set; the loader itself is not
        // called.
        if (callback != null) {
            AdLoader loader2 = container;
            long currentTimeMillis3 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1793199086970L) {
                PerfLogger.log(l2, "", System.out);
            }
            callback2.onAdClosed();
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1793199086970L) {
            PerfLogger.log(l2, "", System.out);
        }
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = container;
        long currentTimeMillis2 = System.currentTimeMillis();
        // The raw SDK code and message are logged before startLoading runs, so the record exists
        // even if startLoading throws.
        loader1.logMessage(errorCode, message);
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
        AdLoader loader2 = container;
        long currentTimeMillis3 = System.currentTimeMillis();
        // On failure, control goes back to the loader through startLoading; this bridge does not
        // notify adHelper of the failure directly.
        loader2.startLoading();
        long l2 = System.currentTimeMillis() - currentTimeMillis3;
        if (l2 > 1793199086970L) {
            PerfLogger.log(l2, "", System.out);
        }
        // This total includes the time spent in startLoading, so a slow reload can push the
        // handler over the cutoff.
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1793199086970L) {
            PerfLogger.log(l3, "", System.out);
        }
    }

    @Override
    public void onLpClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        // Landing-page close is only timed and is not forwarded to the callback.
        long l1 = PerfLogger.end(new byte[]{}, new byte[]{}, currentTimeMillis);
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
    }

    /**
     * Handled exactly like onAdFailed (log, then startLoading), so a change to one path should be
     * mirrored in the other.
     */
    @Override
    public void onNoAd(int errorCode, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = container;
        long currentTimeMillis1 = System.currentTimeMillis();
        String s = loader.placementId2;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199086970L) {
            PerfLogger.log(l, "", System.out);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = container;
        long currentTimeMillis2 = System.currentTimeMillis();
        loader1.logMessage(errorCode, message);
        long l1 = System.currentTimeMillis() - currentTimeMillis2;
        if (l1 > 1793199086970L) {
            PerfLogger.log(l1, "", System.out);
        }
        AdLoader loader2 = container;
        long currentTimeMillis3 = System.currentTimeMillis();
        // A no-fill answer starts loading again in the same way as an error does.
        loader2.startLoading();
        long l2 = System.currentTimeMillis() - currentTimeMillis3;
        if (l2 > 1793199086970L) {
            PerfLogger.log(l2, "", System.out);
        }
        // The final duration is measured from the handler's first timestamp, so it covers all the
        // steps above.
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1793199086970L) {
            PerfLogger.log(l3, "", System.out);
        }
    }
}
