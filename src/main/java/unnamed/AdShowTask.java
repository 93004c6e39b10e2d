/*
 * Runs when the winning bid's load window ends: if the handler's pending loader has not filled, it
 * is logged with code -2 and the handler's topKey, and startLoading is called on it.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** The bid that won had its time to load its ad: without one it counts as failed. */
public final class AdShowTask implements Runnable {

    public final AdBaseHandler handler;

    public AdShowTask(AdBaseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AdLoader loader = handler.pendingLoader;
        // The slot is cleared before the check, so this task acts on a given pending loader at
        // most once.
        handler.pendingLoader = null;
        if (loader != null && !loader.filled) {
            loader.logMessage(-2, handler.topKey);
            loader.startLoading();
        }
    }
}
