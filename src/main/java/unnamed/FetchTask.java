/*
 * One Runnable with two modes, picked by the constructor. Given a CacheManager, it clears that
 * manager's fetchScheduled flag and fetches again. Given a FetchScheduler, it clears the
 * scheduler's flag and the preload manager's fetching flag, then asks for pending requests again
 * while retries remain.
 */
package unnamed;

/**
 * A fetch run at its delayed time: the daily config fetch of the cache manager, or another round of the server's
 * preload list.
 */
public class FetchTask implements Runnable {
    public final CacheManager manager;
    public final FetchScheduler scheduler;
    public final int retries;

    public FetchTask(CacheManager manager) {
        this.manager = manager;
        this.scheduler = null;
        this.retries = 0;
    }

    public FetchTask(FetchScheduler scheduler, int retries) {
        this.manager = null;
        this.scheduler = scheduler;
        this.retries = retries;
    }

    @Override
    public void run() {
        // The manager mode is chosen whenever manager is non-null; the scheduler constructor
        // leaves manager null.
        if (manager != null) {
            manager.fetchScheduled = false;
            manager.fetchData();
            return;
        }
        scheduler.scheduled.set(false);
        AdPreloadManager preloads = AdPreloadManager.getInstance();
        preloads.fetching.set(false);
        // Each round stores one retry fewer: a task built with 2 sets retryCount to 1, and a task
        // built with 0 only clears the flags.
        if (retries > 0) {
            preloads.retryCount = retries - 1;
            AdManager.get().pendingRequests();
        }
    }
}
