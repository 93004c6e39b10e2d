/*
 * Loads a Pangle express banner, renders it and shows it in the position's container. onAdLoaded2
 * requests a banner with the slot from createAdSlot. ExpressListener keeps the first ad, wires its
 * callbacks and calls render, and only a successful render reports a load to adHelper.
 * onActivityAttached then adds the view and hooks the dislike, whose selection removes the view
 * and reports a close. Errors, empty results and render failures all end in startLoading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** A Pangle express banner: rendered by the network, drawn into the position's container, closed by its dislike. */
public class AdContainer3 extends TTAdExpressLoader {

    public TTNativeExpressAd expressAd;

    public AdContainer3(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        // The bidding token is built from the same slot description as the load, so the code id,
        // bid id and size match the later request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.BANNER;
    }

    @Override
    public void refresh() {
        // The superclass refresh runs first. The held ad is then destroyed and dropped, so an
        // attach finds nothing to show until a new load fills it.
        super.refresh();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadBannerExpressAd(createAdSlot(), new ExpressListener());
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        // Returns without effect when there is no ad, activity or container.
        if (expressAd == null || activity == null || container == null) {
            return;
        }
        View view = expressAd.getExpressAdView();
        // The lambda captures this container and this view, so a dislike removes exactly the view
        // added here.
        expressAd.setDislikeCallback(activity, new DislikeCallback(() -> container.removeView(view)));
        if (view.getParent() == null) {
            container.addView(view);
        }
    }

    public AdSlot createAdSlot() {
        // The code id comes from adType; one ad is requested at a fixed express size of 600 by 90.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(600, 90);
        // The bid id is attached only when it is non-empty; a null or empty id leaves the slot
        // without one.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }

    public final void fail(int code, String message) {
        // Records the network's code and message through setUnitId, then calls startLoading, the
        // same call an empty result makes.
        setUnitId(TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, TimingLogger.newBuilder(code), message));
        startLoading();
    }

    /** Takes the first ad, hears its render, showing and clicks, and renders it. */
    public class ExpressListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

        @Override
        public void onError(int code, String message) {
            fail(code, message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list counts as no fill and goes straight to startLoading with no
            // error code recorded.
            if (ads == null || ads.isEmpty()) {
                startLoading();
                return;
            }
            // Only the first ad is kept, even if more arrive.
            expressAd = ads.get(0);
            applyExtraInfo(expressAd.getMediaExtraInfo());
            expressAd.setDownloadListener(new AppDownloadTracker());
            // The listener is set before render, so neither onRenderSuccess nor onRenderFail can
            // be missed.
            expressAd.setExpressInteractionListener(this);
            expressAd.render();
        }

        @Override
        public void onAdClicked(View view, int type) {
            if (adHelper != null) {
                adHelper.onAdClicked();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (adHelper != null) {
                adHelper.onAdShown();
            }
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            fail(code, message);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // Success is reported on render, not on load, so an ad that loads but fails to render
            // never counts as loaded.
            if (adHelper != null) {
                adHelper.onAdLoaded();
            }
        }
    }

    /** The user closed the ad through its dislike: it leaves the screen. */
    public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        public final Runnable onClose;

        public DislikeCallback(Runnable onClose) {
            this.onClose = onClose;
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // The view is removed before the close is reported. onShow and onCancel do nothing, so
            // only a chosen reason closes the ad.
            onClose.run();
            if (adHelper != null) {
                adHelper.onAdClosed();
            }
        }

        @Override
        public void onCancel() {
        }
    }
}
