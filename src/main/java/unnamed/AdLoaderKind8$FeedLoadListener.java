/*
 * Feeds the result of a Baidu feed load into its AdLoaderKind8. On success, the first response
 * becomes the loader's nativeResponse and its price is reported. An AdRenderer over that response
 * becomes the loader's listener, and adHelper is told of the load. Failure and no-fill both go to
 * notifyFailure.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.List;

/** Hands the first ad of a Baidu feed load to its loader as a native ad, or the failure to its chain. */
public class AdLoaderKind8$FeedLoadListener implements BaiduNativeManager.FeedAdListener {

    public final AdLoaderKind8 loader;

    public AdLoaderKind8$FeedLoadListener(AdLoaderKind8 loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> ads) {
        // A null or empty list is treated as a failure here, so get(0) below always has an
        // element.
        if (ads == null || ads.isEmpty()) {
            loader.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Any further responses in the list are ignored.
        NativeResponse response = ads.get(0);
        loader.nativeResponse = response;
        loader.reportEcpm(response.getPECPM(), response.getECPMLevel());
        loader.listener = new AdRenderer(loader.context, response, loader.adHelper);
        loader.adHelper.onAdLoaded();
    }

    @Override
    public void onNativeFail(int code, String msg, NativeResponse response) {
        loader.notifyFailure(code, msg);
    }

    @Override
    public void onNoAd(int code, String msg, NativeResponse response) {
        loader.notifyFailure(code, msg);
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onLpClosed() {
    }
}
