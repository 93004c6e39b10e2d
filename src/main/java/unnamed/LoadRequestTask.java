/*
 * Holds everything one bid request needs and, when run, sends it asynchronously to the stored url
 * through a request built on the reporter's params. The response listener and the error listener
 * both report to the same callback, so the caller hears one outcome through it, either a bid or a
 * failure.
 */
package unnamed;

/** Asks the ad server for the bid of a Pangle slot; the answer goes to the callback. */
public final class LoadRequestTask implements Runnable {

    public final BidReporter reader;
    public final String slotTag;
    public final String slot;
    public final String type;
    public final String url;
    public final long price;
    public final ResultCallback5 callback;

    public LoadRequestTask(BidReporter reader, String slotTag, String slot, String type, String url, long price,
            ResultCallback5 callback) {
        this.reader = reader;
        this.slotTag = slotTag;
        this.slot = slot;
        this.type = type;
        this.url = url;
        this.price = price;
        this.callback = callback;
    }

    @Override
    public void run() {
        RequestBuilder2.create(reader.params).setUrl(url).setMethod(1)
                .setResponseListener(new LoadResponseListener(reader, callback))
                .setErrorListener(new ExposureErrorListener(callback)).build().executeAsync();
    }
}
