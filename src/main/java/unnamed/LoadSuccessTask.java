/*
 * Applies a bid reply to the loader. A non-empty name becomes its bidId and the second load step
 * starts. A null bid, a null name or an empty name instead reports event 510 and stops.
 */
package unnamed;

/** The ad server's bid for a Pangle slot: its id loads the ad; without one the load ends. */
public final class LoadSuccessTask implements Runnable {

    public final TTAdExpressLoader loader;
    public final Article bid;

    public LoadSuccessTask(TTAdExpressLoader loader, Article bid) {
        this.loader = loader;
        this.bid = bid;
    }

    @Override
    public void run() {
        if (bid == null || bid.name == null || bid.name.isEmpty()) {
            TTAdExpressLoader.reportAdEvent(loader, String.valueOf(510), StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        loader.bidId = bid.name;
        loader.onAdLoaded2();
    }
}
