/*
 * Loads a Baidu feed ad for a slot and keeps the returned NativeResponse in a public field, which
 * getAdObject, responseOf and convertResponse read back. requestAd builds request parameters, puts
 * the app id from the app config on the native manager, then starts loadFeedAd with a listener
 * bound to this loader. onActivityAttached gives the activity to the listener if it can take one,
 * installs a presenter, then shows the ad. Each method times its own body and logs the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

public class AdLoaderKind8 extends BaseAdLoader2 {

    /**
     * Stays null until something assigns it, and the readers below use it without any null check.
     */
    public NativeResponse nativeResponse;
    /**
     * Built once in the constructor from the adType field as it stands after the superclass
     * constructor has run.
     */
    public final BaiduNativeManager nativeManager;

    public AdLoaderKind8(Context context, AdSlot2 slot, AdConfig4.AdContainerView container, AdListener2 adListener, AdViewState viewState, String tag) {
        super(context, slot, container, adListener, viewState, tag);
        this.nativeManager = new BaiduNativeManager(context, this.adType);
    }

    /**
     * Static access to the same field that getAdObject reads.
     */
    public static NativeResponse responseOf(AdLoaderKind8 loader) {
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        // This local is named PerfLogger and hides the class of that name, so the log call must
        // use the fully qualified unnamed.PerfLogger.
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
        return response;
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        RequestParameters parameters = this.createRequestBuilder().build();
        // The app id is set before loadFeedAd so that the request carries it.
        this.nativeManager.setAppSid(AppHelper.getConfig().getAppId());
        // No ad comes back from this call; the outcome reaches the listener built with this
        // loader.
        this.nativeManager.loadFeedAd(parameters, new AdLoaderKind8$FeedLoadListener(this));
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
    }

    public Object getAdObject() {
        long start = System.currentTimeMillis();
        Object response = this.nativeResponse;
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
        return response;
    }

    public Object convertResponse() throws Throwable {
        long start = System.currentTimeMillis();
        // Reflectively invokes a method on the loaded native response and takes its result.
        Object converted = ReflectUtil.wrap(this.nativeResponse).invoke(StringDecoder.decode(new byte[0], new byte[0])).result;
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
        return converted;
    }

    @Override
    public AdType getAdType() {
        long start = System.currentTimeMillis();
        // Always INTERACTION, whatever has been loaded.
        AdType Enum = AdType.INTERACTION;
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
        return Enum;
    }

    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis();
        // The superclass result is ignored, so this method always returns true.
        super.checkAvailable();
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        if(this.listener != null) {
            // Only listeners that implement ActivityAware get the activity.
            if(this.listener instanceof ActivityAware) {
                ((ActivityAware)this.listener).bindActivity(activity);
            }

            // A new presenter is built on every attach; its onAdRequested only adds timing around
            // the inherited behaviour.
            this.listener.setPresenter(new MultiAdListener(this.adHelper, null) {
                @Override
                public void onAdRequested() {
                    long start = System.currentTimeMillis();
                    super.onAdRequested();
                    long PerfLogger = System.currentTimeMillis();
                    if (PerfLogger - start > 1793199086976L)
                        unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
                }
            });
        }

        // Runs even when there is no listener.
        this.showNativeAd();
        long PerfLogger = System.currentTimeMillis();
        if (PerfLogger - start > 1793199086976L)
            unnamed.PerfLogger.log(PerfLogger - start, "", System.out);
    }
}
