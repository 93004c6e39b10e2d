/*
 * Forwards the ad SDK's full-screen video events to the loader's adHelper: a click, dismissal as a
 * close, the end of play, a skip, and the start of play as exposure.
 */
package unnamed;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/** What a shown Kuaishou full-screen video tells, to its loader's listener. */
public class FullScreenVideoAdAdapter$InteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoAdAdapter loader;

    public FullScreenVideoAdAdapter$InteractionListener(FullScreenVideoAdAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        // adHelper is read at each event, so it must be set before the ad is shown; a null value
        // throws here.
        loader.adHelper.onAdClicked();
    }

    @Override
    public void onPageDismiss() {
        loader.adHelper.onAdClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
    }

    @Override
    public void onVideoPlayEnd() {
        loader.adHelper.onAdPlayEnd();
    }

    @Override
    public void onVideoPlayStart() {
        // Exposure is reported when the video starts playing.
        loader.adHelper.onAdExposed();
    }

    @Override
    public void onSkippedVideo() {
        loader.adHelper.onSkippedVideo();
    }
}
