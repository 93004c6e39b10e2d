package unnamed;

/** Preloads the server's list again; the preload manager may fetch once more afterwards. */
public final class FetchTask implements Runnable {

    public final FetchScheduler scheduler;
    public final int retries;

    public FetchTask(FetchScheduler scheduler, int retries) {
        this.scheduler = scheduler;
        this.retries = retries;
    }

    @Override
    public void run() {
        scheduler.scheduled.set(false);
        AdPreloadManager manager = AdPreloadManager.getInstance();
        manager.fetching.set(false);
        if (retries > 0) {
            manager.retryCount = retries - 1;
            AdManager.get().pendingRequests();
        }
    }
}
