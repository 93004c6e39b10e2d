/*
 * Loads a Pangle express ad with ExpressListener and shows it in a dialog once an activity is
 * attached; the express ad it shows is the inherited expressAd. Choosing dislike on the ad
 * dismisses the dialog. The slot asks for one ad accepted at 300 by 450, with the bid id added
 * when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** A Pangle express interstitial: rendered by the network and shown in a dialog over the screen. */
public class AdSourceLoader23 extends AdContainer3 {

    public AdSourceLoader23(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.INTERACTION;
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadNativeExpressAd(createAdSlot(), new ExpressListener());
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (expressAd == null || activity == null) {
            return;
        }
        View view = expressAd.getExpressAdView();
        Dialog dialog = new Dialog(activity);
        // The dislike callback has to close the dialog, so the dialog is created first and its
        // dismiss is passed in.
        expressAd.setDislikeCallback(activity, new DislikeCallback(dialog::dismiss));
        // The view goes into the dialog only when it has no parent; a view already attached
        // elsewhere is left where it is.
        if (view.getParent() == null) {
            dialog.setContentView(view);
        }
        dialog.show();
    }

    @Override
    public AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(300, 450);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
