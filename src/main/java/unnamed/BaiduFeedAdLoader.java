/*
 * Loads a feed-type native ad through the Baidu mobile ads SDK and exposes the stored response to
 * callers. The constructor builds a BaiduNativeManager, and requestAd sends a request built by the
 * base class, passing an AdListenerRef that wraps this loader. getAdObject, nativeResponseOf and
 * invokeOnResponse all read the nativeResponse field, so they see null until it is assigned.
 * onActivityAttached wires the listener to the activity and then shows the ad. Each method times
 * itself and calls PerfLogger.logElapsed only when the elapsed milliseconds exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

public class BaiduFeedAdLoader extends BaseAdLoader2 {
    /**
     * Holds the loaded ad; starts as null and is not set in the constructor.
     */
    public NativeResponse nativeResponse;
    public BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSlot2 slot,
                             AdConfig4.AdContainerView adContainerView, AdListener2 listener,
                             AdViewState adViewState, String adId) {
        super(context, slot, adContainerView, listener, adViewState, adId);
        // Reads the adType field inherited from the base class, so this line must stay after the
        // super call that sets up that state.
        this.nativeManager = new BaiduNativeManager(context, adType);
    }

    /**
     * Static accessor for another loader's response. Passing a null loader throws
     * NullPointerException at the field read.
     */
    public static NativeResponse nativeResponseOf(BaiduFeedAdLoader baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The log call runs only when the measured time exceeds this fixed threshold; otherwise
        // the timing has no effect.
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return nativeResponse;
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters build = createRequestBuilder().build();
        // Sets the app id from the global config before loadFeedAd, so the request is sent with
        // the configured id.
        this.nativeManager.setAppSid(AppHelper.getConfig().getAppId());
        // Results come back through the AdListenerRef, which holds a reference to this loader.
        this.nativeManager.loadFeedAd(build, new AdListenerRef(this));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
    }

    /**
     * Returns the response as a plain Object, so callers must cast it; the result is null before a
     * response is stored.
     */
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse obj = this.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return obj;
    }

    public Object invokeOnResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls a method on nativeResponse by reflection, using the name returned by
        // StringDecoder, and returns the call's result. A null response or a failed reflective
        // call surfaces as the declared Throwable.
        Object object = ReflectUtil.forObject(this.nativeResponse).invoke(StringDecoder.decodeBytes(new byte[]{}, new byte[]{})).result;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return object;
    }

    @Override
    public AdType getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdType adType = AdType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return adType;
    }

    @Override
    public boolean checkAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base result is ignored; this method returns true in every case.
        super.checkAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null listener skips all wiring, but the ad is still shown below.
        if (this.listener != null) {
            // Only listeners that are also AdRenderer receive the activity.
            if (this.listener instanceof AdRenderer) {
                ((AdRenderer) this.listener).bindActivity(activity);
            }
            // Replaces the listener's presenter with a MultiAdListener over adHelper whose
            // onAdRequested adds only timing around the base call.
            this.listener.setPresenter(new MultiAdListener(this.adHelper, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRequested();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1793199086972L) {
                        PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
                    }
                }
            });
        }
        // Sets adType2 to 2 before showNativeAd, so the value is in place when the ad is shown.
        this.adType2 = 2;
        showNativeAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199086973L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
    }
}
