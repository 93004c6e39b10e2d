/*
 * Clears a preload key once its ad is ready.
 */
package unnamed;

/** Tells the preload manager that the preload of a key has its ad, so another preload of it may start. */
public class ReadyCallback {

    public final AdPreloadManager manager;
    public final String key;

    public ReadyCallback(AdPreloadManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    public void onReady(AdController3 controller) {
        // Removal goes through a static call on the manager. The ready controller is not passed
        // on.
        AdPreloadManager.removeLoadingKey(manager, key);
    }
}
