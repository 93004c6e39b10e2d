/*
 * Reruns the show path of the current loader.
 */
package unnamed;

/** Checks again the ad of a one-ad chain: it is there, or the chain fails. */
public final class ReloadTask implements Runnable {

    public final InterstitialManager manager;

    public ReloadTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // When no loader is current, nothing happens. Otherwise the current loader goes to
        // dispatchShow again.
        if (manager.currentLoader != null) {
            manager.dispatchShow(manager.currentLoader);
        }
    }
}
