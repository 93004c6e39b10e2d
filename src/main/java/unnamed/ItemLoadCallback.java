/*
 * Listens to one preload of a list position and, whether it loads or fails, clears that position's
 * bookkeeping in the manager and moves on to the rest of the list, so a failure never stalls it.
 */
package unnamed;

import java.util.List;

/** Hears a preload of the server's list: when it ends, the next position of the list loads. */
public class ItemLoadCallback extends AdListenerBase {

    public final AdPreloadManager manager;
    public final String key;
    public final AdRequest2.AdRequestItem item;
    public final String placementId;
    public final String sessionKey;
    public final List<AdRequest2.AdRequestItem> list;
    public final boolean fetchWhenDone;

    public ItemLoadCallback(AdPreloadManager manager, String key, AdRequest2.AdRequestItem item, String placementId,
            String sessionKey, List<AdRequest2.AdRequestItem> list, boolean fetchWhenDone) {
        this.manager = manager;
        this.key = key;
        this.item = item;
        this.placementId = placementId;
        this.sessionKey = sessionKey;
        this.list = list;
        this.fetchWhenDone = fetchWhenDone;
    }

    @Override
    public void onAdLoaded() {
        next();
    }

    @Override
    public void onAdFailed(String errMsg) {
        next();
    }

    /**
     * Removes the loading key and the pending item before continuing, then asks the manager to
     * fetch.
     */
    private void next() {
        AdPreloadManager.removeLoadingKey(manager, key);
        AdPreloadManager.getPendingRequests(manager).remove(item);
        AdPreloadManager.continueLoading(manager, list, fetchWhenDone);
        // The flag is checked after continueLoading ran: an empty list with fetchWhenDone true
        // passes true, any item left passes false.
        AdPreloadManager.startFetchIfReady(manager, list.isEmpty() && fetchWhenDone);
    }
}
