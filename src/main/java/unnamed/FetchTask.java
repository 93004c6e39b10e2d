package unnamed;

/** The daily config fetch, run at its delayed time. */
public class FetchTask implements Runnable {
    public final CacheManager manager;

    public FetchTask(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.fetchScheduled = false;
        manager.fetchData();
    }
}
