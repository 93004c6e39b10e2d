/*
 * Loads one feed ad through TTAdNative, then places its view in the configured container once an
 * activity is attached. A load error or an empty result records a message through setUnitId and
 * calls startLoading. A success keeps the first ad, applies its media extra info and tells
 * adHelper. refresh destroys the ad it holds. createAdSlot builds the slot for both the load and
 * the bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;
import java.util.List;

/** A Pangle self-rendered feed ad: its view drawn into the position's container. */
public class NativeFeedAdLoader extends TTAdExpressLoader {

    /**
     * The loaded ad; null before a load succeeds and after refresh.
     */
    public TTNativeAd nativeAd;

    public NativeFeedAdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        // Asks the SDK for a bidding token for the same slot shape that createAdSlot gives the
        // load.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.FEED;
    }

    @Override
    public void refresh() {
        // Runs the parent's refresh first, then destroys and drops the ad so onActivityAttached
        // can't bind a stale view.
        super.refresh();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                fail(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                onAdsLoaded(ads);
            }
        });
    }

    public final void fail(int code, String message) {
        // The text starts with the error code's digits, followed by a decoded part and the
        // message. startLoading then runs, just as it does for an empty result.
        setUnitId(TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, TimingLogger.newBuilder(code), message));
        startLoading();
    }

    public final void onAdsLoaded(List<? extends TTNativeAd> ads) {
        // Treats null and empty alike: no ad is kept and startLoading runs.
        if (ads == null || ads.isEmpty()) {
            startLoading();
            return;
        }
        // Uses only the first ad, in line with the slot's ad count of one.
        nativeAd = ads.get(0);
        applyExtraInfo(nativeAd.getMediaExtraInfo());
        if (adHelper != null) {
            adHelper.onAdLoaded();
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        // Binds only when an ad, an activity and a container are all present; otherwise nothing is
        // shown.
        if (nativeAd != null && activity != null && container != null) {
            bindAdView(container);
        }
    }

    /** Puts the ad's view into the container and hears its showing and clicks. */
    public final void bindAdView(ViewGroup container) {
        View view = nativeAd.getAdView();
        // Adds the view only when it has no parent, since adding a view that is already in a group
        // throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        List<View> views = Collections.singletonList(view);
        // Passes the view as both a click view and a creative view. Both kinds of click reach
        // onAdClicked, so adHelper hears each one as a plain click.
        nativeAd.registerViewForInteraction(container, null, views, views, null, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View clicked, TTNativeAd ad) {
                if (adHelper != null) {
                    adHelper.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View clicked, TTNativeAd ad) {
                onAdClicked(clicked, ad);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (adHelper != null) {
                    adHelper.onAdShown();
                }
            }
        });
    }

    public AdSlot createAdSlot() {
        // Requests one ad, allows deep links and asks for images at 640x320; adType is used as the
        // code id.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(640, 320);
        // Adds a bid id only when one is set.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
