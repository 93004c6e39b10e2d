/*
 * Requests a full-screen video ad from the TTAdSdk, keeps the loaded ad and an interaction
 * listener, and shows the ad once an activity is attached. onAdLoaded2 builds the request with
 * buildAdSlot and loads asynchronously. On success it stores the ad, wires download and
 * interaction callbacks that forward events to adHelper, and reports the load. onActivityAttached
 * then reuses the stored ad and listener to show it. It does nothing until a load has succeeded.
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


public class FullScreenVideoLoader extends TTAdExpressLoader {
    /**
     * Null until onFullScreenVideoAdLoad runs; onActivityAttached checks it before showing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept in a field so onActivityAttached can attach the same listener again right before
     * showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoLoader(Context context, AdSlot2 slotConfig, AdConfig4.AdContainerView containerView, AdListener2 adListener, AdViewState viewState, String extra) {
        super(context, slotConfig, containerView, adListener, viewState, extra);
    }

    /**
     * Static accessor used from the anonymous callbacks; it reads the field without a null check.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoLoader loader) {
        return loader.fullScreenVideoAd;
    }

    @Override
    public String getSlotTag() {
        // Builds the slot with buildAdSlot, the same builder used for loading, so the token
        // reflects the same code id, bid id and prime rit settings.
        AdSlot slot = this.buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 8);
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
        AdSlot slot = this.buildAdSlot();
        // Asynchronous; the outcome arrives in exactly one of onError or onFullScreenVideoAdLoad
        // below.
        this.createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error path calls startLoading, then passes a string built from the code
                // followed by the message to setUnitId.
                FullScreenVideoLoader.this.startLoading();
                StringBuilder builder = StringSupport.builderOf(code);
                String error = StringSupport.appendDecoded(new byte[]{}, new byte[]{}, builder, message);
                FullScreenVideoLoader.this.setUnitId(error);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Assigned first because the next lines read the ad back through
                // getFullScreenVideoAd.
                FullScreenVideoLoader.this.fullScreenVideoAd = ad;
                FullScreenVideoLoader.this.applyExtraInfo(FullScreenVideoLoader.getFullScreenVideoAd(FullScreenVideoLoader.this).getMediaExtraInfo());
                FullScreenVideoLoader.getFullScreenVideoAd(FullScreenVideoLoader.this).setDownloadListener(new AppDownloadTracker());
                FullScreenVideoLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    public void onAdShow() {
                        // Each callback null-checks adHelper, so without a helper the event is
                        // dropped.
                        if (FullScreenVideoLoader.this.adHelper != null) {
                            FullScreenVideoLoader.this.adHelper.onAdRequested();
                        }

                        AdController2 controller = AdController2.of(FullScreenVideoLoader.this.application);
                        if (FullScreenVideoLoader.this.adConfig2 != null) {
                            FullScreenVideoLoader.this.adConfig2.getUrl();
                        }
                        controller.show();
                    }

                    public void onAdVideoBarClick() {
                        if (FullScreenVideoLoader.this.adHelper != null) {
                            FullScreenVideoLoader.this.adHelper.onAdClicked();
                        }

                    }

                    // Closing reports onAdShown and then onAdClosed, in that order.
                    public void onAdClose() {
                        if (FullScreenVideoLoader.this.adHelper != null) {
                            FullScreenVideoLoader.this.adHelper.onAdShown();
                            FullScreenVideoLoader.this.adHelper.onAdClosed();
                        }

                    }

                    // Finishing the video is forwarded to adHelper as onAdRewarded.
                    public void onVideoComplete() {
                        if (FullScreenVideoLoader.this.adHelper != null) {
                            FullScreenVideoLoader.this.adHelper.onAdRewarded();
                        }

                        AdController2.of(FullScreenVideoLoader.this.application).getContainer();
                    }

                    public void onSkippedVideo() {
                        if (FullScreenVideoLoader.this.adHelper != null) {
                            FullScreenVideoLoader.this.adHelper.onSkippedVideo();
                        }

                    }
                };
                // The listener is attached before adHelper.onAdLoaded, so a show triggered from
                // that callback already has it.
                FullScreenVideoLoader.getFullScreenVideoAd(FullScreenVideoLoader.this).setFullScreenVideoAdInteractionListener(FullScreenVideoLoader.this.interactionListener);
                if (FullScreenVideoLoader.this.adHelper != null) {
                    FullScreenVideoLoader.this.adHelper.onAdLoaded();
                }

            }

            // Cache notifications are ignored; readiness is signalled at load time, not when the
            // video is cached.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    public Object getAdData() throws Throwable {
        // fullScreenVideoAd is still null here if no load has succeeded.
        return this.parseJsonObject(this.fullScreenVideoAd);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Shows only when both a loaded ad and an activity exist; otherwise the call is a no-op.
        if (this.fullScreenVideoAd != null && activity != null) {
            // A new download tracker and the stored listener are set again on every show.
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public final AdSlot buildAdSlot() {
        // The code id comes from the adType field, with a fixed 500 by 500 express size and deep
        // links enabled.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.adType).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // withBid is called only for a non-null, non-empty bidId; an empty one requests without a
        // bid.
        if (!TextUtils.isEmpty(this.bidId)) {
            builder.withBid(this.bidId);
        }

        // Prime rit settings are applied last, after the bid and before build.
        this.applyPrimeRit(builder);
        return builder.build();
    }
}
