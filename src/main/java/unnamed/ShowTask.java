/*
 * Reads manager.listener at run time, not when posted, so a listener cleared before the run gets
 * no callback and no error.
 */
package unnamed;

/** Tells the listener of a one-ad chain that its ad is there, on the main thread. */
public final class ShowTask implements Runnable {

    public final InterstitialManager manager;

    public ShowTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        VideoListener listener = manager.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
