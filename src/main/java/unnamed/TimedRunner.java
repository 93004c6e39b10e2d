/*
 * Runnable that calls refresh() on its AdSchedulerHolder when run, and passes the elapsed time of
 * that call, and of the whole run, to PerfLogger when it exceeds fixed thresholds.
 */
package unnamed;

public class TimedRunner implements Runnable {
    public final AdSchedulerHolder owner;
    public TimedRunner(AdSchedulerHolder info) {
        owner = info;
    }
    @Override
    public void run() {
        long t = System.currentTimeMillis();
        AdSchedulerHolder p = owner;
        long s = System.currentTimeMillis();
        p.refresh();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed >1793199080190L){
            PerfLogger.logEvent(elapsed,"",System.out);
        }
        long total = System.currentTimeMillis()-t;
        if (total>1793199080187L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }
}
