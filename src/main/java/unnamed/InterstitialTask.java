/*
 * A tier that counts as loaded once it holds a best loader and shows through the shared waterfall
 * show path.
 */
package unnamed;

import android.app.Activity;

/** A tier of a preload, or of a load that takes its ad from the cache first: it shows like a waterfall tier. */
public class InterstitialTask extends AdContainer2 {

    public InterstitialTask(CacheConfig config, AdConfig4 request) {
        super(config, request);
    }

    @Override
    public boolean requestLoad() {
        // Starts no request: true only while getBestLoader() already returns a loader.
        return getBestLoader() != null;
    }

    @Override
    public void display(Activity activity, int flowId) {
        WaterfallAdManager.showAdInternal(this, activity, flowId);
    }
}
