/*
 * The load callback for a full-screen video. On success it stores the ad, applies its extra info,
 * installs an interaction listener on the loader and then tells the loader's adHelper. On error it
 * hands the code and message to the loader.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** A Pangle reward video's load: the ad goes to its loader, which shows it with the listener of its events. */
public class RewardAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final RewardVideoAd2 outerListener;

    public RewardAdListener(RewardVideoAd2 loader) {
        this.outerListener = loader;
    }

    @Override
    public void onError(int code, String message) {
        outerListener.startLoading();
        // code + message joins the number and the text with no separator; for example, 5 and "x"
        // give "5x".
        outerListener.reportError(code + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        outerListener.fulScreenAd = ad;
        outerListener.applyExtraInfo(ad.getMediaExtraInfo());
        outerListener.interactionListener = new RewardAdListenerImpl(this);
        // With a null adHelper the ad is still stored, but nobody is told that it loaded.
        if (outerListener.adHelper != null) {
            outerListener.adHelper.onAdLoaded();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
