/*
 * Settles one ad load for the loader. On failure and on success it releases the bid token and then
 * calls notifyLoad with a success flag and the pending load item. On success it also reports an
 * exposure, built from the tracker and the item's info, before notifying. Each handler times
 * itself and logs only past a fixed threshold.
 */
package unnamed;

public class AdLoadCallback3 extends AdListenerBase {
    public final LoadRequest.Item loadCallback;
    public final AdManager loader;
    public final String slotId;
    public final AdController3 tracker;
    public final String bidToken;

    public AdLoadCallback3(AdManager loader,
                    String slotId,
                    String bidToken,
                    AdController3 tracker,
                    LoadRequest.Item loadCallback) {
        this.loader = loader;
        this.slotId = slotId;
        this.tracker = tracker;
        this.bidToken = bidToken;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailed(String msg) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The bid is released before notifyLoad in both handlers, so the token is freed by the
        // time the loader is told the outcome.
        AdManager.releaseBid(loader, bidToken);
        AdManager.notifyLoad(loader, false, bidToken, loadCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080098L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdManager.releaseBid(loader, bidToken);
        // Success requires loadCallback to be an AdConfig4. Any other Item type throws
        // ClassCastException here, before notifyLoad is reached.
        AdManager.reportExposure(loader, tracker.report(), ((AdConfig4) loadCallback).getInfo());
        AdManager.notifyLoad(loader, true, bidToken, loadCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080097L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
