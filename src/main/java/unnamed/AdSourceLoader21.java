/*
 * Reuses AdSourceLoader26's full-screen video load and show, but reports INTERACTION, answers
 * false to isVideoAd, and builds its own bidding token from the same slot.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** A Pangle interstitial in the full-screen video's form, loaded and shown as {@link AdSourceLoader26} does. */
public class AdSourceLoader21 extends AdSourceLoader26 {

    public AdSourceLoader21(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    public boolean isVideoAd() {
        return false;
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.INTERACTION;
    }
}
