/*
 * Handles the dislike selection for an express loader. When an option is chosen, the loader's
 * adView3 is removed from its parent ViewGroup, if it has one, and the loader's helper reports the
 * ad closed. Show and cancel do nothing.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** The close of a shown Pangle express ad: its view leaves the container and the listener hears it. */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ExpressAdLoader loader;

    public DislikeCallback(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The instanceof check also rejects a null parent, so a view that is already detached is
        // skipped.
        if (loader.adView3 != null && loader.adView3.getParent() instanceof ViewGroup) {
            ((ViewGroup) loader.adView3.getParent()).removeView(loader.adView3);
        }
        loader.adHelper.onAdClosed();
    }

    @Override
    public void onCancel() {
    }
}
