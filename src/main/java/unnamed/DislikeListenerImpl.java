/*
 * Reacts to a chosen dislike reason on an express response by reporting the ad closed through the
 * loader's helper.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;

/** The user disliked a Baidu express ad: it closes, once. */
public class DislikeListenerImpl implements ExpressResponse.ExpressDislikeListener {

    public final BaiduExpressAdLoader loader;

    public DislikeListenerImpl(BaiduExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDislikeWindowShow() {
    }

    @Override
    public void onDislikeItemClick(String reason) {
        // The closed flag makes repeated dislike clicks report the close only once, and with no
        // helper nothing is reported or flagged.
        if (loader.adHelper != null && !loader.closed) {
            loader.adHelper.onAdClosed();
            loader.closed = true;
        }
    }

    @Override
    public void onDislikeWindowClose() {
    }
}
