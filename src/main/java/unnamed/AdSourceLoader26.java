/*
 * Loads a Pangle full-screen video: onAdLoaded2 requests it with FullScreenVideoListener. When an
 * activity is attached, the loader sets a download tracker and whatever interactionListener holds
 * on fullScreenAd, then shows it with the GAME_GIFT_BONUS scene. The slot uses an express size of
 * 500 by 500 and adds the bid id when one is set. AdSourceLoader21 inherits all of this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;


/** A Pangle full-screen video: loaded through {@link FullScreenVideoListener}, told through {@link InteractionCallback}. */
public class AdSourceLoader26 extends TTAdExpressLoader {

    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public AdSourceLoader26(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    /**
     * A static accessor that returns the loader's current ad, which may be null.
     */
    public static TTFullScreenVideoAd getFullScreenAd(AdSourceLoader26 loader) {
        return loader.fullScreenAd;
    }

    @Override
    public String getSlotTag() {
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
        createAdNative2().loadFullScreenVideoAd(createAdSlot(), new FullScreenVideoListener(this));
    }

    @Override
    public Object getAdJson() throws Throwable {
        return parseJsonObject(fullScreenAd);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // The listeners are set just before the ad shows, so its events go to the
            // interactionListener the loader holds at that moment.
            fullScreenAd.setDownloadListener(new AppDownloadTracker());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setExpressViewAcceptedSize(500.0f, 500.0f)
                .setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
