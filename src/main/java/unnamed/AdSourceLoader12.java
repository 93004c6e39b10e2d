/*
 * Loads a Pangle native ad as a self-rendered banner. onAdLoaded2 asks for one native ad from the
 * slot that createAdSlot builds; errors go to fail and the list of loaded ads goes to onAdsLoaded.
 * getNativeAdType sets both the slot and the bidding token, so a subclass such as AdSourceLoader15
 * changes the kind by overriding that one method.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/** A Pangle self-rendered banner: a native ad of the banner kind, drawn into the position's container. */
public class AdSourceLoader12 extends NativeFeedAdLoader {

    public AdSourceLoader12(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    /** The native ad kind that the slot asks for: 1 a banner, 2 an interstitial. */
    public int getNativeAdType() {
        return 1;
    }

    @Override
    public String getSlotTag() {
        // Uses the overridable native type, so a subclass's token matches the slot it loads.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, getNativeAdType());
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.BANNER;
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadNativeAd(createAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                fail(code, message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                onAdsLoaded(ads);
            }
        });
    }

    @Override
    public AdSlot createAdSlot() {
        // Asks for one ad with an accepted image of 600 by 257, about a 2.33 to 1 ratio; the bid
        // id is added only when set.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(600, 257).setNativeAdType(getNativeAdType());
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
