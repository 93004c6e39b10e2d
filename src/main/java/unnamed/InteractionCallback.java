/*
 * Passes the full-screen video's events to the ad helper of the owner's loader, re-reading it for
 * each event and dropping the event while it is null, so a helper set or cleared later takes
 * effect at once.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** Tells the position of an {@link AdSourceLoader26} what its full-screen video does. */
public class InteractionCallback implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoListener owner;

    public InteractionCallback(FullScreenVideoListener owner) {
        this.owner = owner;
    }

    private AdListener2 helper() {
        return owner.adSourceLoader.adHelper;
    }

    @Override
    public void onAdShow() {
        if (helper() != null) {
            helper().onAdRequested();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (helper() != null) {
            helper().onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        // A close reports onAdShown, then onAdClosed, in that order.
        if (helper() != null) {
            helper().onAdShown();
            helper().onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (helper() != null) {
            helper().onAdRewarded();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (helper() != null) {
            helper().onSkippedVideo();
        }
    }
}
