/*
 * Draws the loaded splash in a separate page rather than the configured container.
 * onActivityAttached launches SplashAdActivity keyed by slotId, fills the page's container with
 * the ad view, and finishes the page by that same key when the ad is skipped or ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.app.core.adsource.SplashAdActivity;

/** A Kuaishou splash that opens its own page over any screen, and closes it when the splash ends or is skipped. */
public class SplashLoader extends SplashAdHolder {

    public String slotId;

    public SplashLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public AdType getLoadCallback() {
        // Reports FULL_VIDEO in place of the parent's SPLASH.
        return AdType.FULL_VIDEO;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Without a loaded splash or an activity to launch from, nothing is opened.
        if (splashAd == null || activity == null) {
            return;
        }
        // slotId is copied from adId before launching, so the same key opens the page and later
        // finishes it.
        slotId = adId;
        SplashAdListener listener = new SplashAdListener(this) {
            @Override
            public void onSkippedAd() {
                // super runs first, so the parent listener's handling happens before the page
                // closes.
                super.onSkippedAd();
                SplashAdActivity.finishPage(slotId);
            }

            @Override
            public void onAdShowEnd() {
                super.onAdShowEnd();
                SplashAdActivity.finishPage(slotId);
            }
        };
        // The lambda gets the page's container, clears it so only this ad shows, and builds the
        // view with the container's context rather than with activity.
        SplashAdActivity.launchPage(activity, slotId, container -> {
            container.removeAllViews();
            container.addView(splashAd.getView(container.getContext(), listener));
        }, null, false, false);
    }
}
