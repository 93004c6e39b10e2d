/*
 * Waits for the first controller of a request key to finish, whether it loaded or failed. It then
 * unhooks itself from the owner's listeners and takes the key's waiting entries off the manager.
 * Every waiting controller except the one that finished is reloaded.
 */
package unnamed;

import java.util.List;

/**
 * Hears the load of the first controller of a request key; when it ends, the controllers that waited on the same
 * key load again, and find its ad in the caches.
 */
public class AdStateTracker1 extends AdListenerBase {

    public final AdRequestManager manager;
    public final AdController3 request;
    public final AdController3 owner;

    public AdStateTracker1(AdRequestManager manager, AdController3 request, AdController3 owner) {
        this.manager = manager;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        release();
    }

    @Override
    public void onAdFailed(String errMsg) {
        release();
    }

    private void release() {
        // Removing itself first means a later result of the owner no longer reaches this tracker.
        owner.listeners.remove(this);
        List<?> waiting = AdRequestManager.removeRequestFrom(manager, request);
        // Null means the manager held no entries for this request, so there is no one to wake.
        if (waiting == null) {
            return;
        }
        for (Object item : waiting) {
            AdController3 other = AdRequestManager.Entry.getRequest((AdRequestManager.Entry) item);
            // The finished request can be in its own waiting list, and calling load on it would
            // start that load again.
            if (other != request) {
                other.load();
            }
        }
    }
}
