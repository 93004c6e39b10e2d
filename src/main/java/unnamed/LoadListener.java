/*
 * Bridges the SDK's full-screen video callbacks to its loader. An error reports failure, a load
 * stores the ad, and only the cached callback that carries an ad also tells the helper the ad is
 * ready.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** The mediation's full-screen video for its loader, handed to the chain; a failure ends the load. */
public final class LoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenAdLoader loader;

    public LoadListener(FullScreenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        loader.notifyFailure(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Storing the ad alone does not announce it; readiness waits for the cached callback
        // below.
        loader.fullScreenAd = ad;
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        loader.fullScreenAd = ad;
        loader.adHelper.onAdLoaded();
    }
}
