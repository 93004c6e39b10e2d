/*
 * Supplies splash ads. When adConfig2 yields a container, selectResult builds a SplashAdView
 * inside it; otherwise it defers to the superclass and returns the view it was given. At most one
 * SplashAdView is kept: a new one releases the previous one, and destroy releases it after the
 * superclass teardown. Each method logs its elapsed time to PerfLogger above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAdLoader extends AdSourceLoader04{
    public SplashAdView splashView;

    public SplashAdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adView, AdListener2 adLoadListener, AdViewState adViewState,String adSource) {
        super(context, adSlot, adView, adLoadListener, adViewState,adSource);
    }

    @Override
    public AdBannerView selectResult(AdBannerView  adView) {
        long startTime = System.currentTimeMillis();
        // A null adConfig2 counts as a missing container and sends selection to the fallback
        // branch.
        ViewGroup container = adConfig2 == null ? null : adConfig2.getContainer();

        AdBannerView ad = null;
        if (container != null) {
            SplashAdView splashAdView = new SplashAdView(application, container);


            // The old view is released before it is replaced, so it is never dropped without a
            // release.
            if (splashView != null) {
                splashView.release();
            }
            splashView = splashAdView;


            ad = splashAdView;
        } else {
            // The superclass result is ignored; the caller gets back the same view it passed in.
            super.selectResult(adView);
            ad = adView;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199074609L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return ad;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (splashView != null) {
            splashView.release();
            // Clearing the field stops a later destroy from releasing the same view twice.
            splashView = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199074609L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
    }

    @Override
    public AdType getAdType() {
        long startTime = System.currentTimeMillis();
        AdType type = AdType.SPLASH;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199074609L) {
            PerfLogger.logDuration(duration, "", System.out);
        }
        return type;
    }
}
