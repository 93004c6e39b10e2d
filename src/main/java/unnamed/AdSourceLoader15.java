/*
 * Reuses the banner loader's native load with native type 2, reports INTERACTION, and shows the
 * loaded ad in a dialog once an activity is attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** A Pangle self-rendered interstitial: a native ad of the interstitial kind, shown in a dialog over the screen. */
public class AdSourceLoader15 extends AdSourceLoader12 {

    public AdSourceLoader15(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public int getNativeAdType() {
        return 2;
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.INTERACTION;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Nothing is shown until a native ad has loaded and an activity is given.
        if (nativeAd == null || activity == null) {
            return;
        }
        FrameLayout frame = new FrameLayout(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(frame);
        // Any dismissal of the dialog, by the user or by code, reports the close to adHelper.
        dialog.setOnDismissListener(d -> {
            if (adHelper != null) {
                adHelper.onAdClosed();
            }
        });
        dialog.show();
        // The ad is bound after the dialog shows, into the frame that the dialog holds.
        bindAdView(frame);
    }
}
