/*
 * Loads and shows one Baidu express interstitial. requestAd creates the ad with the unit's ad
 * type, routes its load events to AdListenerBridge, sets the app id from the config and starts the
 * load. onActivityAttached later shows the ad in the activity it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

/** A Baidu express interstitial, told through {@link AdListenerBridge}. */
public class AdLoaderKind10 extends BaseAdLoader2 {

    public ExpressInterstitialAd interstitialAd;

    public AdLoaderKind10(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    /**
     * Returns the field as it is, which is null until requestAd has run.
     */
    public static ExpressInterstitialAd resolveLoader(AdLoaderKind10 loader) {
        return loader.interstitialAd;
    }

    @Override
    public void requestAd() {
        interstitialAd = new ExpressInterstitialAd(context, adType);
        interstitialAd.setLoadListener(new AdListenerBridge(this));
        interstitialAd.setAppSid(AppHelper.getConfig().getAppId());
        interstitialAd.load();
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERACTION;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // interstitialAd is only set in requestAd, so this call has to follow it.
        interstitialAd.show(activity);
    }
}
