/*
 * Forwards each full-screen video event to the loader's adHelper with no null check, so adHelper
 * must be set before the ad shows.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** What a shown full-screen video of the mediation tells, to its loader's listener. */
public final class InteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenAdLoader loader;

    public InteractionListener(FullScreenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        loader.adHelper.onAdExposed();
    }

    @Override
    public void onAdVideoBarClick() {
        loader.adHelper.onAdClicked();
    }

    @Override
    public void onAdClose() {
        loader.adHelper.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        // End of playback is reported as onAdPlayEnd.
        loader.adHelper.onAdPlayEnd();
    }

    @Override
    public void onSkippedVideo() {
        loader.adHelper.onSkippedVideo();
    }
}
