/*
 * Stores the given configuration through CacheKeys.save under its key when run, so the write can
 * be handed to any executor or thread.
 */
package unnamed;

/** Saves a position's configuration for the next start, off the main thread. */
public final class SaveResponseTask implements Runnable {

    public final AdConfig4 response;
    public final String key;

    public SaveResponseTask(AdConfig4 response, String key) {
        this.response = response;
        this.key = key;
    }

    @Override
    public void run() {
        CacheKeys.save(key, response);
    }
}
