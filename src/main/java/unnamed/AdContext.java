/*
 * Loads and shows one full-screen video through the openadsdk SDK on behalf of the loader base
 * class it extends. onAdLoaded2 sends the slot built by createAdSlot to the SDK with an AdSlot2
 * callback. On success that callback stores the ad and a FullScreenAdListener in fullScreenAd and
 * interactionListener, then tells adHelper. onActivityAttached reads those two fields to show the
 * video, so it does nothing until a load has succeeded. getSlotTag asks the SDK for a bidding
 * token built from the same slot, and getAdData turns the stored ad into the data the base
 * reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** A Pangle full-screen video: loaded through {@link AdSlot2}, told through {@link FullScreenAdListener}. */
public class AdContext extends TTAdExpressLoader {
    /**
     * Null until onFullScreenVideoAdLoad fills it; an error callback leaves it unchanged.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public AdContext(Context context, unnamed.AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        // Built from createAdSlot, the same slot the load sends, so the token carries the same
        // code id and any bidId.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.FULL_VIDEO;
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadFullScreenVideoAd(createAdSlot(), new AdSlot2(this));
    }

    @Override
    public Object getAdData() throws Throwable {
        return parseJsonObject(fullScreenAd);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // The listener made at load time is attached again right before the show, so the
            // show's events go to FullScreenAdListener.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public final AdSlot createAdSlot() {
        // The code id is the inherited adType field, and the slot asks for deep-link support.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so withBid is called only when a real
        // bid id is present.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }

    /** Hands the loaded video to its loader, with a {@link FullScreenAdListener} for its events. */
    public static class AdSlot2 implements TTAdNative.FullScreenVideoAdListener {
        public final AdContext adContext;

        public AdSlot2(AdContext adContext) {
            this.adContext = adContext;
        }

        @Override
        public void onError(int code, String message) {
            // startLoading runs before reportError; fullScreenAd is not touched, so a later
            // onActivityAttached shows nothing.
            adContext.startLoading();
            adContext.reportError(code, message);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // The ad and its interaction listener are stored before adHelper hears of the load, so
            // a show triggered from onAdLoaded already finds both fields set.
            adContext.fullScreenAd = ad;
            adContext.applyExtraInfo(ad.getMediaExtraInfo());
            ad.setDownloadListener(new AppDownloadTracker());
            adContext.interactionListener = new FullScreenAdListener(this);
            ad.setFullScreenVideoAdInteractionListener(adContext.interactionListener);
            if (adContext.adHelper != null) {
                adContext.adHelper.onAdLoaded();
            }
        }

        /**
         * Caching callbacks are ignored: the ad counts as ready from onFullScreenVideoAdLoad.
         */
        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }
}
