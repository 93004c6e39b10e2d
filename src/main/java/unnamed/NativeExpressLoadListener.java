/*
 * Handles express ad load results from the TTAdNative SDK and drives the AdSourceLoader17 kept in
 * holder. A failed load records an error text through setUnitId and calls startLoading. An empty
 * result only calls startLoading. A successful load keeps the first ad, attaches download and
 * interaction listeners, then renders it, and each render outcome is passed on to the holder's
 * adHelper listener. Every step is wrapped in wall-clock timing that logs only when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.view.View;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Keeps no state beyond holder, so all results are written into the one loader given at
 * construction.
 */
public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    /**
     * Final reference to the loader. It is also read through AdLoader variables, so
     * AdSourceLoader17 must be a subtype of AdLoader.
     */
    public final AdSourceLoader17 holder;

    public NativeExpressLoadListener(AdSourceLoader17 helper) {
        this.holder = helper;
    }

    /**
     * Turns the SDK error code into a key with buildKey and combines it with message through
     * decodeAndAppend. It stores the result with setUnitId and then calls startLoading;
     * onRenderFail runs these two in the opposite order.
     */
    @Override
    public void onError(int code, String message) {
        long elapsed = System.currentTimeMillis();
        AdLoader this1;
        this1 = holder;
        {
            // Each braced block times one step: the difference of two currentTimeMillis readings
            // goes to logElapsed only when it exceeds the constant. A step taking 3 ms gives end -
            // now = 3, which stays under it, so nothing is printed.
            long now = System.currentTimeMillis();
            String id = this1.placementId2;
            long end = System.currentTimeMillis();
            if ((end - now) > 1793199074597L)
                TimingLogger.logElapsed(end - now, "", System.out);
        }
        StringDecoder.report(new byte[0], new byte[0]);
        StringDecoder.report(new byte[0], new byte[0]);

        // The string built here from buildKey(code) and message is what setUnitId receives below.
        String error = TimingLogger.decodeAndAppend(new byte[0], new byte[0], TimingLogger.buildKey(code), message);
        long now;
        now = System.currentTimeMillis();
        this1.setUnitId(error);
        long end = System.currentTimeMillis();
        if ((end - now) > 1793199074597L)
            TimingLogger.logElapsed(end - now, "", System.out);
        {
            now = System.currentTimeMillis();
            this1.startLoading();
            long end1 = System.currentTimeMillis();
            if ((end1 - now) > 1793199074597L)
                TimingLogger.logElapsed(end1 - now, "", System.out);
        }
        // Outer timing covers the whole callback from the elapsed reading taken at entry, and its
        // threshold is one lower than the inner blocks use.
        final long end2 = System.currentTimeMillis();
        if ((end2 - elapsed) > 1793199074596L)
            TimingLogger.logElapsed(end2 - elapsed, "", System.out);

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        long now1 = System.currentTimeMillis();
        // An empty list restarts loading through startLoading and returns early, before expressAd
        // is assigned, so it keeps its previous value.
        if (ads.size() == 0) {
            AdLoader this6;
            this6 = holder;
            {
                long now8 = System.currentTimeMillis();
                this6.startLoading();
                long end6 = System.currentTimeMillis();
                if ((end6 - now8) > 1793199074597L)
                    TimingLogger.logElapsed(end6 - now8, "", System.out);
            }
            final long end1 = System.currentTimeMillis();
            if ((end1 - now1) > 1793199074597L)
                TimingLogger.logElapsed(end1 - now1, "", System.out);

            return;
        }
        AdSourceLoader17 this3;
        this3 = holder;
        // Only the first ad of the list is kept and any others are ignored. The cast to
        // TTAdExpressLoader needs the holder to be that type at run time, or a ClassCastException
        // is thrown before any listener is attached.
        this3.expressAd = ads.get(0);
        ((TTAdExpressLoader)this3).applyExtraInfo(this3.expressAd.getMediaExtraInfo());
        holder.expressAd.setCanInterruptVideoPlay(true);
        // Each successful load gives the newly stored ad a fresh AppDownloadTracker and a fresh
        // interaction listener.
        holder.expressAd.setDownloadListener(new AppDownloadTracker());
        // The listener is set before render() is called at the end, so the render outcome is
        // delivered to onRenderSuccess or onRenderFail below.
        holder.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            // Forwards the click to adHelper.onAdClicked only when adHelper is non-null. With no
            // listener, the click is dropped.
            @Override
            public void onAdClicked(View view, int type) {
                long now3 = System.currentTimeMillis();
                AdListener2 this4;
                AdSourceLoader17 adSlotWrapper = holder;
                {
                    long now4 = System.currentTimeMillis();
                    AdListener2 listener = adSlotWrapper.adHelper;
                    long end4 = System.currentTimeMillis();
                    if ((end4 - now4) > 1793199074597L)
                        TimingLogger.logElapsed(end4 - now4, "", System.out);
                    this4 = listener;
                }
                if (this4 != null) {
                    AdSourceLoader17 adSlotWrapper1 = holder;
                    {
                        long now5 = System.currentTimeMillis();
                        AdListener2 listener = adSlotWrapper1.adHelper;
                        long end5 = System.currentTimeMillis();
                        if ((end5 - now5) > 1793199074597L)
                            TimingLogger.logElapsed(end5 - now5, "", System.out);
                        listener.onAdClicked();
                    }
                }
                final long end3 = System.currentTimeMillis();
                if ((end3 - now3) > 1793199074596L)
                    TimingLogger.logElapsed(end3 - now3, "", System.out);

            }

            // Uses the same null-checked forwarding as onAdClicked, but calls onAdShown.
            @Override
            public void onAdShow(View view, int type) {
                long now3 = System.currentTimeMillis();
                AdListener2 this4;
                AdSourceLoader17 adSlotWrapper = holder;
                {
                    long now4 = System.currentTimeMillis();
                    AdListener2 listener = adSlotWrapper.adHelper;
                    long end4 = System.currentTimeMillis();
                    if ((end4 - now4) > 1793199074597L)
                        TimingLogger.logElapsed(end4 - now4, "", System.out);
                    this4 = listener;
                }
                if (this4 != null) {
                    AdSourceLoader17 adSlotWrapper1 = holder;
                    {
                        long now5 = System.currentTimeMillis();
                        AdListener2 listener = adSlotWrapper1.adHelper;
                        long end5 = System.currentTimeMillis();
                        if ((end5 - now5) > 1793199074597L)
                            TimingLogger.logElapsed(end5 - now5, "", System.out);
                        listener.onAdShown();
                    }
                }
                final long end3 = System.currentTimeMillis();
                if ((end3 - now3) > 1793199074596L)
                    TimingLogger.logElapsed(end3 - now3, "", System.out);

            }

            // Handles a render failure like onError, except that startLoading runs before
            // setUnitId, so the error text is stored after loading has already been restarted.
            @Override
            public void onRenderFail(View view, String message, int code) {
                long now3 = System.currentTimeMillis();
                AdLoader this4;
                this4 = holder;
                {
                    long now4 = System.currentTimeMillis();
                    String id = this4.placementId2;
                    long end4 = System.currentTimeMillis();
                    if ((end4 - now4) > 1793199074597L)
                        TimingLogger.logElapsed(end4 - now4, "", System.out);
                }

                StringDecoder.report(new byte[0], new byte[0]);

                {
                    long now5 = System.currentTimeMillis();
                    this4.startLoading();
                    long end5 = System.currentTimeMillis();
                    if ((end5 - now5) > 1793199074597L)
                        TimingLogger.logElapsed(end5 - now5, "", System.out);
                }
                // The error text is built the same way as in onError, from buildKey(code) and
                // message.
                String error = TimingLogger.decodeAndAppend(new byte[0], new byte[0], TimingLogger.buildKey(code), message);
                long now6 = System.currentTimeMillis();
                this4.setUnitId(error);
                long end6 = System.currentTimeMillis();
                if ((end6 - now6) > 1793199074598L)
                    TimingLogger.logElapsed(end6 - now6, "", System.out);
                final long end3 = System.currentTimeMillis();
                if ((end3 - now3) > 1793199074596L)
                    TimingLogger.logElapsed(end3 - now3, "", System.out);

            }

            // A successful render, not the earlier load callback, is what sends onAdLoaded to
            // adHelper. If rendering fails, this path never signals onAdLoaded.
            @Override
            public void onRenderSuccess(View view, float p1, float p2) {
                long now3 = System.currentTimeMillis();
                AdListener2 this4;
                AdSourceLoader17 adSlotWrapper = holder;
                {
                    long now4 = System.currentTimeMillis();
                    AdListener2 listener = adSlotWrapper.adHelper;
                    long end4 = System.currentTimeMillis();
                    if ((end4 - now4) > 1793199074598L)
                        TimingLogger.logElapsed(end4 - now4, "", System.out);
                    this4 = listener;
                }
                if (this4 != null) {
                    AdSourceLoader17 adSlotWrapper1 = holder;
                    {
                        long now5 = System.currentTimeMillis();
                        AdListener2 listener = adSlotWrapper1.adHelper;
                        long end5 = System.currentTimeMillis();
                        if ((end5 - now5) > 1793199074598L)
                            TimingLogger.logElapsed(end5 - now5, "", System.out);
                        listener.onAdLoaded();
                    }
                }
                final long end3 = System.currentTimeMillis();
                if ((end3 - now3) > 1793199074596L)
                    TimingLogger.logElapsed(end3 - now3, "", System.out);

            }
        });
        // Starts rendering the stored ad; the result comes back through the callbacks registered
        // above.
        holder.expressAd.render();
        final long end2 = System.currentTimeMillis();
        if ((end2 - now1) > 1793199074597L)
            TimingLogger.logElapsed(end2 - now1, "", System.out);

    }

}
