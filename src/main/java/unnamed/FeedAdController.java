/*
 * Receives the feed-ad load result and writes it into the shared AdContainer. On success it stores
 * the first ad, passes the ad's media extra info on, attaches a FeedAdListener to the ad and tells
 * adHelper that the ad loaded. On failure it calls startLoading and sets a unit id text built from
 * the error.
 */
package unnamed;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Takes the feed that Kuaishou hands back to an {@link AdContainer}; its events go through {@link FeedAdListener}. */
public class FeedAdController implements KsLoadManager.FeedAdListener {

    public final AdContainer adContainer;

    public FeedAdController(AdContainer adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onError(int code, String msg) {
        adContainer.startLoading();
        // The text set here is built from the error code and the message that the SDK passed in.
        adContainer.setUnitId(TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, TimingLogger.newBuilder(code), msg));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        // Only the first ad is used; an empty list or a null first entry takes the same failure
        // path as onError.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            adContainer.startLoading();
            adContainer.setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adContainer.feedAd = ads.get(0);
        adContainer.handleRewardExtra(adContainer.feedAd.getMediaExtraInfo());
        // The container keeps the same listener instance that is set on the ad.
        adContainer.interactionListener = new FeedAdListener(this);
        adContainer.feedAd.setAdInteractionListener(adContainer.interactionListener);
        // adHelper may be unset; the ad is still stored then, but no one is told that it loaded.
        if (adContainer.adHelper != null) {
            adContainer.adHelper.onAdLoaded();
        }
    }
}
