/*
 * When run, it asks the SDK to load a full-screen video for the loader's scene and acts as its own
 * result listener. An error goes to notifyFailure with its code and message, and an empty list
 * goes to notifyLoadFailed. Otherwise the first ad is stored on the loader, its media extra info
 * is passed on, and adHelper is told that it loaded.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Loads a Kuaishou full-screen video for its loader and hands it the ad, or the failure to its chain. */
public final class FullScreenVideoLoadTask implements Runnable, KsLoadManager.FullScreenVideoAdListener {

    public final FullScreenVideoAdAdapter loader;

    public FullScreenVideoLoadTask(FullScreenVideoAdAdapter loader) {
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
        // A null or empty list is treated as a failure; when the list has ads, only the first is
        // kept.
        if (ads == null || ads.isEmpty()) {
            loader.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The ad is stored before onAdLoaded, so code that reacts to the load finds fullScreenAd
        // already set.
        loader.fullScreenAd = ads.get(0);
        loader.handleRewardExtra(loader.fullScreenAd.getMediaExtraInfo());
        loader.adHelper.onAdLoaded();
    }
}
