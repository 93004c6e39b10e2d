/*
 * Kuaishou splash loader on KsBidLoader. onAdLoaded2 hands a SplashAdLoadTask to runIfSdkReady,
 * and onActivityAttached draws splashAd, once it is set, into the configured container. adId keeps
 * the code id given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;

/** A Kuaishou splash: loaded through {@link SplashAdLoadTask}, drawn into the splash container. */
public class SplashAdHolder extends KsBidLoader {

    public KsSplashScreenAd splashAd;
    public String adId;

    public SplashAdHolder(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
        this.adId = codeId;
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.SPLASH;
    }

    @Override
    public void onAdLoaded2() {
        runIfSdkReady(new SplashAdLoadTask(this));
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2.getContainer();
        if (splashAd != null && container != null) {
            // Clearing first leaves a single ad view even if onActivityAttached runs twice. A null
            // splashAd or container skips drawing altogether.
            container.removeAllViews();
            container.addView(splashAd.getView(activity, new SplashAdListener(this)));
        }
    }
}
