/*
 * A Runnable that calls manager.sendRequest with the stored int and a null second argument each
 * time it runs.
 */
package unnamed;

public class RunLaterTask implements Runnable {
    public final CacheManager manager;
    public final int value;

    public RunLaterTask(CacheManager manager, int value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void run() {
        manager.sendRequest(value, null);
    }
}
