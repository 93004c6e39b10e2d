/*
 * Splash-type loader on top of GdtNativeAdLoader that holds one SplashAdView at a time, replacing
 * it when a new result is selected and closing it on refresh. Each overridden method measures its
 * own run time and passes it to SlowCallReporter when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAdLoader3 extends GdtNativeAdLoader {
    public SplashAdView splashView;

    public SplashAdLoader3(Context context, AdSlot2 AdSlotConfig, AdConfig4.AdContainerView AdStateTracker, AdListener2 AdListener2, AdViewState AdContainer4, String str) {
        super(context, AdSlotConfig, AdStateTracker, AdListener2, AdContainer4, str);
    }

    /**
     * Without a container from adConfig2 the superclass chooses the result; otherwise a new
     * SplashAdView in that container is returned and the argument is not used.
     */
    @Override
    public AdBannerView selectResult(AdBannerView AdBannerView) {
        long startMillis = System.currentTimeMillis();
        ViewGroup container = null;
        if (this.adConfig2 != null) {
            container = this.adConfig2.getContainer();
        }
        if (container == null) {
            AdBannerView result = super.selectResult(AdBannerView);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1793199078820L) {
                SlowCallReporter.report(elapsed, "", System.out);
            }
            return result;
        }
        // The previous view is closed only after the new one is built, and the field then points
        // at the new view, so only the newest view stays referenced.
        SplashAdView newSplashView = new SplashAdView(this.application, container);
        SplashAdView splashAdView = this.splashView;
        if (splashAdView != null) {
            splashAdView.close();
        }
        this.splashView = newSplashView;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1793199078820L) {
            SlowCallReporter.report(elapsed, "", System.out);
        }
        return newSplashView;
    }

    /**
     * The superclass refresh runs first; the view is then closed and the field cleared, so a later
     * selectResult does not close it a second time.
     */
    @Override
    public void refresh() {
        long startMillis = System.currentTimeMillis();
        super.refresh();
        SplashAdView splashAdView = this.splashView;
        if (splashAdView != null) {
            splashAdView.close();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1793199078820L) {
            SlowCallReporter.report(elapsed, "", System.out);
        }
    }

    /**
     * Returns the splash ad type on every call.
     */
    @Override
    public AdType getLoadCallback() {
        long startMillis = System.currentTimeMillis();
        AdType adType = AdType.SPLASH;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1793199078820L) {
            SlowCallReporter.report(elapsed, "", System.out);
        }
        return adType;
    }
}
