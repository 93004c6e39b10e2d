/*
 * The same object starts the Kuaishou full-screen video load in run and receives its answer as the
 * listener; a load error goes to notifyFailure with the SDK's code and message.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Loads a Kuaishou full-screen video for its loader and hands it the ad, or the failure to its chain. */
public final class SdkReadyRunnable implements Runnable, KsLoadManager.FullScreenVideoAdListener {

    public final FullScreenVideoLoader2 loader;

    public SdkReadyRunnable(FullScreenVideoLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(loader.buildScene().build(), this);
    }

    @Override
    public void onError(int code, String msg) {
        loader.notifyFailure(code, msg);
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        // A null or empty list is also a failure, reported through notifyLoadFailed.
        if (ads == null || ads.isEmpty()) {
            loader.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only the first ad is kept, and it is stored before onAdLoaded so that whatever
        // onAdLoaded triggers can find it on the loader.
        loader.fullScreenVideoAd = ads.get(0);
        loader.handleRewardExtra(loader.fullScreenVideoAd.getMediaExtraInfo());
        loader.adHelper.onAdLoaded();
    }
}
