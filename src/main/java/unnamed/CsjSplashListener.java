/*
 * Serves both as the load listener and, after rendering, as the shown ad's listener. A load
 * success alone reports nothing. Only a render success stores the ad on the loader, registers this
 * object for show, click and close events and reports the load. Load and render failures both go
 * to the loader with the SDK's code and message.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** The mediation's splash for its loader: handed to the chain once rendered; showing, clicks and the close reported. */
public final class CsjSplashListener implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    public final CsjSplashAdLoader loader;

    public CsjSplashListener(CsjSplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        loader.notifyFailure(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        loader.splashAd = ad;
        // Registered before onAdLoaded, so events of an ad shown from that callback already reach
        // this listener.
        ad.setSplashAdListener(this);
        loader.adHelper.onAdLoaded();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        loader.notifyFailure(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        loader.adHelper.onAdExposed();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        loader.adHelper.onAdClicked();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // The close type is ignored; every kind of close is reported the same way.
        loader.adHelper.onAdClosed();
    }
}
