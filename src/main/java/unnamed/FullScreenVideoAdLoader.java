/*
 * Wraps a Baidu FullScreenVideoAd in a loader of type FULL_VIDEO. requestAd must run first,
 * because it creates the SDK ad, applies the request parameters and app id, and starts the load.
 * Until then the getters return null and onActivityAttached throws NullPointerException. Every
 * method except the constructor measures its own elapsed milliseconds and passes them to
 * PerfLogger only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;

public class FullScreenVideoAdLoader extends BaseAdLoader2 {

    public FullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdLoader(Context application, AdSlot2 adSlot, AdConfig4.AdContainerView adView, AdListener2 adLoadListener, AdViewState adViewState,String adSource) {
        super(application, adSlot, adView, adLoadListener, adViewState,adSource);
        
    }

    /**
     * Static accessor for the loader's current fullScreenAd, which is null until requestAd has
     * run.
     */
    public static FullScreenVideoAd getAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = fullScreenVideoAdLoader.fullScreenAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return ad;
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // Each request builds a new SDK ad that replaces any earlier one, and hands the SDK an
        // AdSession built on this loader.
        fullScreenAd = new FullScreenVideoAd(context, adType, new AdSession(this),false);
        RequestParameters request = createRequestBuilder().build();
        fullScreenAd.setRequestParameters(request);
        fullScreenAd.setAppSid(AppHelper.getConfig().getAppId());
        // Parameters and app id are set before load() so that this request carries them.
        fullScreenAd.load();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
    }


    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = fullScreenAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return ad;
    }

    // Reads the inner ad object through two nested fields of the SDK ad.
    public Object getAdInternal() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtil.wrap(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).target;
        obj = ReflectUtil.wrap(obj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).target;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return obj;
    }


    @Override
    public AdType getAdType() {
        long startTime = System.currentTimeMillis();
        AdType type = AdType.FULL_VIDEO;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return type;
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        // The superclass result is discarded; once super.checkAvailable() returns, this loader
        // always reports itself available.
        super.checkAvailable();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows the ad as soon as an activity is attached, using the instance that requestAd
        // stored.
        fullScreenAd.show();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199086975L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
    }


}
