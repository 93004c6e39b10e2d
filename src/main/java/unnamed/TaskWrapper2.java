/*
 * Runs a WorkerTask directly on the calling thread, passing the load, the text 504 and the text
 * from StringDecoder.
 */
package unnamed;

/** Ends a GDT load that has no buyer id to bid with. */
public final class TaskWrapper2 implements Runnable {
    public final AbstractInterstitialAd adLoader;

    public TaskWrapper2(AbstractInterstitialAd adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        new WorkerTask(adLoader, String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{})).run();
    }
}
