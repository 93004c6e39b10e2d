package unnamed;

/** The ad scheduler's state: whether the ad config is to be reloaded before the next ad. */
public class AdSchedulerHolder {
    private static final AdSchedulerHolder instance = new AdSchedulerHolder();
    public volatile boolean reloadPending;

    public static AdSchedulerHolder getInstance() {
        return instance;
    }

    public void scheduleNext() {
        reloadPending = true;
    }
}
