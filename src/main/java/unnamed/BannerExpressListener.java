/*
 * Listens both for the loaded express banners and for the events of the one it shows, and forwards
 * everything to the loader. On load it takes the first ad, stores it on the loader, registers this
 * object for the ad's events and starts rendering. The loader hears of success only after
 * rendering works, not when the ad arrives.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** The mediation's banner for its loader: rendered, then handed to the chain; showing, clicks and the close reported. */
public final class BannerExpressListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerAdLoader loader;

    public BannerExpressListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        loader.notifyFailure(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Checked before get(0), which would throw on an empty list; null and empty both count as
        // a failed load.
        if (ads == null || ads.isEmpty()) {
            loader.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.expressAd = ads.get(0);
        // Registered before render, so the render result and later show and click events come back
        // to this same object.
        loader.expressAd.setExpressInteractionListener(this);
        loader.expressAd.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        loader.adHelper.onAdLoaded();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The SDK passes the message before the code here, while the loader takes the code first.
        loader.notifyFailure(code, message);
    }

    @Override
    public void onAdClicked(View view, int type) {
        loader.adHelper.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        loader.adHelper.onAdExposed();
    }
}
