/*
 * Runs a KsFullScreenVideoAd through the KsBidLoader flow. onAdLoaded2 hands a
 * FullScreenVideoLoadTask for this adapter to runIfSdkReady. onActivityAttached shows the ad in
 * portrait, with an interaction listener bound to this adapter. getAdData reads the ad's template
 * by reflection. Each method times its body and passes the elapsed milliseconds to PerfLogger only
 * past a fixed bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullScreenVideoAdAdapter extends KsBidLoader {

    /**
     * Null until assigned from outside this class; onActivityAttached checks it, getAdData hands
     * it straight to ReflectUtil.wrap.
     */
    public KsFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdAdapter(Context context, AdSlot2 adParams, AdConfig4.AdContainerView listener, AdListener2 adLoadWrapper, AdViewState container, String scenario) {
        super(context, adParams, listener, adLoadWrapper, container, scenario);
    }

    /**
     * Returns true unconditionally, so this adapter is always treated as a video ad.
     */
    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079259L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return true;
    }

    /**
     * Returns true without consulting fullScreenAd, so no availability check happens here.
     */
    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079259L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis();

        // Loading is not done inline: the task receives this adapter and is passed to
        // runIfSdkReady from the superclass.
        runIfSdkReady(new FullScreenVideoLoadTask(this));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079259L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    // reads the ad's template by reflection and returns its first AdInfo
    @Override
    public Object getAdData() throws Throwable {
        long start = System.currentTimeMillis();

        AdTemplate template = (AdTemplate) ReflectUtil.wrap(fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
        AdInfo ksAdInfo = null;
        // A null template or an empty adInfoList yields null rather than an exception, and only
        // the first AdInfo is used.
        if (template != null && template.adInfoList.size() > 0) {
            ksAdInfo = (AdInfo) template.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079259L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return ksAdInfo;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();

        // Showing needs an assigned ad that reports isAdEnable and a non-null activity; otherwise
        // the method does nothing but its timing.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The listener is attached before showFullScreenVideoAd so callbacks from the shown ad
            // reach this adapter.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdAdapter$InteractionListener(this));
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079259L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
