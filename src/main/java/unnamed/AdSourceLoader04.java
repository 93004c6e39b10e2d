/*
 * Loads a Pangle feed ad for the loader's code id. onAdLoaded2 asks the SDK's native loader for a
 * feed ad and hands the result to FeedAdLoadCallback, and getLoadCallback reports FEED through
 * getAdType. getSlotTag asks the SDK for a bidding token for the same slot, so a server bid can be
 * made before the load.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/** Pangle's feed ad of a code id: the loaded ad becomes the loader's panel, which the banner templates draw. */
public class AdSourceLoader04 extends TTAdExpressLoader {
    public TTFeedAd mTTFeedAd;

    public AdSourceLoader04(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adContainerView, AdListener2 adListener, AdViewState adViewState, String adType) {
        super(context, adSlot, adContainerView, adListener, adViewState, adType);
    }

    @Override
    public String getSlotTag() {
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), false, 5);
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadFeedAd(getAdSlot(), new FeedAdLoadCallback(this));
    }

    public AdType getAdType() {
        return AdType.FEED;
    }

    @Override
    public AdType getLoadCallback() {
        return getAdType();
    }
}
