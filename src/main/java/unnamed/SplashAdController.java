/*
 * Wraps one GDT SplashAD through the AbstractInterstitialAd lifecycle. onAdLoaded2 creates the
 * SplashAD and only fetches it, onActivityAttached shows it in the configured container, and the
 * bid methods report a loss or win to the SDK. splashAd stays null until onAdLoaded2 runs, and
 * every later method checks for that, so calling them earlier does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;

/** GDT's splash: fetched for the position id, shown in the splash's container; SplashAdListenerImpl hears it. */
public class SplashAdController extends AbstractInterstitialAd {
    public SplashAD splashAd;
    /** The splash is loaded. */
    public boolean hasCapability;
    /** The splash ran to its end. */
    public boolean isReady2;

    public SplashAdController(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adContainer, AdListener2 listener,
            AdViewState viewState, String adType) {
        super(context, adSlot, adContainer, listener, viewState, adType);
    }

    /**
     * Returns the field as it stands, which is null before onAdLoaded2.
     */
    public static SplashAD getAd(SplashAdController controller) {
        return controller.splashAd;
    }

    @Override
    public void onAdLoaded2() {
        SplashAdListenerImpl listener = new SplashAdListenerImpl(this);
        // An empty or null placementId3 selects the four-argument constructor; otherwise it is
        // passed as the fifth argument.
        if (TextUtils.isEmpty(placementId3)) {
            splashAd = new SplashAD(context, adType, listener, 0);
        } else {
            splashAd = new SplashAD(context, adType, listener, 0, placementId3);
        }
        // fetchAdOnly loads without showing. Showing waits for onActivityAttached, which needs
        // both splashAd and adConfig2.
        splashAd.fetchAdOnly();
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (splashAd != null && adConfig2 != null) {
            splashAd.showAd(adConfig2.getContainer());
        }
    }

    @Override
    public void sendBidResult(String info, int price) {
        if (splashAd != null) {
            // Passes the price, the constant 1 and info straight to the SDK. Before a splash
            // exists, no loss is reported.
            splashAd.sendLossNotification(price, 1, info);
        }
    }

    @Override
    public void showAd2() {
        if (splashAd != null) {
            // The win notification carries bidPrice3, and is skipped while no splash exists.
            splashAd.sendWinNotification(bidPrice3);
        }
    }
}
