/*
 * Loads a Pangle draw feed ad for one position through the NativeFeedAdLoader base. The base
 * builds the slot and the native loader. The SDK's listener hands the outcome back to the base's
 * fail or onAdsLoaded. getSlotTag and onAdLoaded2 each build their own slot with createAdSlot.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

/** A Pangle self-rendered draw (full-page video) ad, drawn into the position's container. */
public class AdSourceLoader30 extends NativeFeedAdLoader {

    public AdSourceLoader30(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        // The tag is the SDK's bidding token for a freshly built slot, so it is computed anew on
        // every call.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void onAdLoaded2() {
        // The callback can come after this method returns. An error keeps the SDK's code and
        // message, and a load passes the whole list on unchecked, even when it is empty.
        createAdNative2().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                fail(code, message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                onAdsLoaded(ads);
            }
        });
    }
}
