/*
 * Passes Baidu's full-screen video events on to the loader. A finished video download reports the
 * price and marks the ad loaded; a download or ad failure goes to notifyLoadFailed; show, click,
 * completion, skip and close go to the loader's adHelper. onAdLoaded does nothing, so the ad
 * counts as loaded only once its video has downloaded.
 */
package unnamed;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

/** Hands what a Baidu full-screen video tells to its loader's listener. */
public class AdSession implements FullScreenVideoAd.FullScreenVideoAdListener {

    public final FullScreenVideoAdLoader loader;

    public AdSession(FullScreenVideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onVideoDownloadSuccess() {
        // The price is read from the loaded ad and reported before onAdLoaded, so the bid has the
        // ecpm by the time the load is announced.
        FullScreenVideoAd ad = FullScreenVideoAdLoader.getAd(loader);
        loader.reportEcpm(ad.getPECPM(), ad.getECPMLevel());
        loader.adHelper.onAdLoaded();
    }

    @Override
    public void onVideoDownloadFailed() {
        loader.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String reason) {
        loader.notifyLoadFailed(reason);
    }

    @Override
    public void onAdShow() {
        loader.adHelper.onAdExposed();
    }

    @Override
    public void onAdClick() {
        loader.adHelper.onAdClicked();
    }

    @Override
    public void playCompletion() {
        loader.adHelper.onAdPlayEnd();
    }

    @Override
    public void onAdSkip(float playScale) {
        loader.adHelper.onSkippedVideo();
    }

    @Override
    public void onAdClose(float playScale) {
        loader.adHelper.onAdClosed();
    }
}
