/*
 * Bridges TTAdNative full-screen video callbacks to one AdSourceLoader26. On error it calls
 * startLoading and then reports a message built from the SDK's code and text. On a successful load
 * it stores the ad on the loader, forwards the ad's media extra info, attaches an
 * AppDownloadTracker and an InteractionCallback, and then signals onAdLoaded to the loader's
 * adHelper when one is set. The two cached callbacks only take timings. Field reads, writes and
 * loader calls are wrapped in timing checks that log to System.out only when a duration exceeds a
 * threshold constant.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Loader shared by every callback; onFullScreenVideoAdLoad writes its fullScreenAd and
     * interactionListener fields, and InteractionCallback receives this listener as well.
     */
    public final AdSourceLoader26 adSourceLoader;

    public FullScreenVideoListener(AdSourceLoader26 adSourceLoader26) {
        this.adSourceLoader = adSourceLoader26;
    }

    /**
     * Called by the SDK when a load fails; i is the SDK error code and str its message, both
     * folded into the text passed to reportError.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.adSourceLoader;
        long currentTimeMillis2 = System.currentTimeMillis();
        String str2 = adLoader.placementId2;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis3, "", System.out);
        }
        this.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader2 = this.adSourceLoader;
        long currentTimeMillis6 = System.currentTimeMillis();
        String str3 = adLoader2.adSlotId;
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
        if (currentTimeMillis7 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis7, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader3 = this.adSourceLoader;
        long currentTimeMillis8 = System.currentTimeMillis();
        String str4 = adLoader3.adType;
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis8;
        if (currentTimeMillis9 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis9, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // startLoading runs before reportError here, the same order AdLoadTask4.run uses.
        AdLoader adLoader4 = this.adSourceLoader;
        long currentTimeMillis10 = System.currentTimeMillis();
        adLoader4.startLoading();
        long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis10;
        if (currentTimeMillis11 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis11, "", System.out);
        }
        AdLoader adLoader5 = this.adSourceLoader;
        // The numeric code seeds the builder and buildMessage adds the SDK text, so reportError
        // receives one combined string.
        StringBuilder errorBuilder = TimingLogger.createBuilder(i);
        String errorMsg = TimingLogger.buildMessage(new byte[]{}, new byte[]{}, errorBuilder, str);
        long currentTimeMillis12 = System.currentTimeMillis();
        adLoader5.reportError(errorMsg);
        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis12;
        if (currentTimeMillis13 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis13, "", System.out);
        }
        // Whole-callback duration, checked against a threshold one lower than the per-step checks.
        long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis14 > 1793199074613L) {
            TimingLogger.log(currentTimeMillis14, "", System.out);
        }
    }

    /**
     * Wires a freshly loaded ad into the loader; the steps below depend on running in this order.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.adSourceLoader;
        long currentTimeMillis1 = System.currentTimeMillis();
        String str = adLoader.placementId2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis1;
        if (elapsed > 1793199074614L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        this.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader1 = this.adSourceLoader;
        long currentTimeMillisA = System.currentTimeMillis();
        String str3 = adLoader1.adSlotId;
        long elapsed1 = System.currentTimeMillis() - currentTimeMillisA;
        if (elapsed1 > 1793199074614L) {
            TimingLogger.log(elapsed1, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader2 = this.adSourceLoader;
        long currentTimeMillisB = System.currentTimeMillis();
        String str5 = adLoader2.adType;
        long elapsed2 = System.currentTimeMillis() - currentTimeMillisB;
        if (elapsed2 > 1793199074614L) {
            TimingLogger.log(elapsed2, "", System.out);
        }
        AdSourceLoader26 adSourceLoader26 = this.adSourceLoader;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Must be assigned first, because every later getFullScreenAd call reads this field back
        // and would otherwise see the previous ad or null.
        adSourceLoader26.fullScreenAd = tTFullScreenVideoAd;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis3, "", System.out);
        }
        AdSourceLoader26 adSourceLoader261 = this.adSourceLoader;
        ((TTAdExpressLoader) adSourceLoader261)
                .applyExtraInfo(AdSourceLoader26.getFullScreenAd(adSourceLoader261).getMediaExtraInfo());
        // A new AppDownloadTracker is attached to each loaded ad, so download events go to a
        // tracker of its own.
        AdSourceLoader26.getFullScreenAd(this.adSourceLoader).setDownloadListener(new AppDownloadTracker());
        AdSourceLoader26 adSourceLoader262 = this.adSourceLoader;
        InteractionCallback callback = new InteractionCallback(this);
        long currentTimeMillis5 = System.currentTimeMillis();
        // The callback is stored on the loader first and then read back from that field for
        // registration, so the ad and the loader hold the same listener instance.
        adSourceLoader262.interactionListener = callback;
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis5;
        if (currentTimeMillis6 > 1793199074614L) {
            TimingLogger.log(currentTimeMillis6, "", System.out);
        }
        TTFullScreenVideoAd tTFullScreenVideoAd2 = AdSourceLoader26.getFullScreenAd(this.adSourceLoader);
        AdSourceLoader26 adSourceLoader263 = this.adSourceLoader;
        long currentTimeMillis7 = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = adSourceLoader263.interactionListener;
        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis7;
        if (currentTimeMillis8 > 1793199074615L) {
            TimingLogger.log(currentTimeMillis8, "", System.out);
        }
        // Registration happens before onAdLoaded, so the listener is in place by the time the
        // loaded signal is sent.
        tTFullScreenVideoAd2.setFullScreenVideoAdInteractionListener(interactionListener);
        AdLoader adLoader3 = this.adSourceLoader;
        long currentTimeMillis9 = System.currentTimeMillis();
        AdListener2 adListenerRef = adLoader3.adHelper;
        long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis9;
        if (currentTimeMillis10 > 1793199074615L) {
            TimingLogger.log(currentTimeMillis10, "", System.out);
        }
        // adHelper is optional; when it is null the ad stays stored and wired but no loaded signal
        // is sent. The field is read again inside the branch, so onAdLoaded goes to whatever the
        // loader holds at that moment.
        if (adListenerRef != null) {
            AdLoader adLoader4 = this.adSourceLoader;
            long currentTimeMillis11 = System.currentTimeMillis();
            AdListener2 adListenerRef2 = adLoader4.adHelper;
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis11;
            if (currentTimeMillis12 > 1793199074615L) {
                TimingLogger.log(currentTimeMillis12, "", System.out);
            }
            adListenerRef2.onAdLoaded();
        }
        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis13 > 1793199074613L) {
            TimingLogger.log(currentTimeMillis13, "", System.out);
        }
    }

    /**
     * Called when the ad's video is cached; it reads loader state and takes timings but changes
     * nothing.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoCached() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.adSourceLoader;
        long currentTimeMillis1 = System.currentTimeMillis();
        String str = adLoader.placementId2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis1;
        if (elapsed > 1793199074615L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        this.toString();
        // elapsedSince receives the start time and returns the duration checked below, so this one
        // value covers the whole callback.
        long currentTimeMillis3 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, currentTimeMillis);
        if (currentTimeMillis3 > 1793199074613L) {
            TimingLogger.log(currentTimeMillis3, "", System.out);
        }
    }

    /**
     * This overload only measures the gap between two consecutive clock reads and does not touch
     * the loader or the ad passed in.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1793199074613L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
