/*
 * Feeds an express ad's render and interaction callbacks into its TtExpressNativeAd. A render
 * success stores the view and the converted size, then reports the load. Clicks and shows go to
 * the ad helper.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** A Pangle native express ad's render and what it tells once shown, to its loader. */
public final class ExpressInteractionListenerImpl implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final TtExpressNativeAd loader;

    public ExpressInteractionListenerImpl(TtExpressNativeAd loader) {
        this.loader = loader;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view and size are set before onAdLoaded, so whatever that call triggers can read
        // them.
        loader.adView2 = view;
        loader.width = AdLoadHelper.floatToInt(width);
        loader.height = AdLoadHelper.floatToInt(height);
        loader.adHelper.onAdLoaded();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        loader.startLoading();
        // The code and message are joined without a separator; for example, 40004 and "fail" give
        // "40004fail".
        loader.setUnitId(code + message);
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
