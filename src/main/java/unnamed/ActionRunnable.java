/*
 * Runs one numbered action against a CacheManager on whatever thread executes it. Actions 1 and 2
 * set the permission flag once and fetch data. Actions 3 and 4 set the logged-in flag once, call
 * initialize when flushing and ready are both true, and then fetch data. Any other action code
 * only times the run.
 */
package unnamed;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    public final CacheManager target;
    public final int action;

    @Override
    public final void run() {
        CacheManager target;
        int action;
        target = this.target;
        action = this.action;
        // A null target fails here with NullPointerException before any flag is touched.
        Objects.requireNonNull(target);
        
        long start = System.currentTimeMillis();
        // Each flag is a one-shot guard: a second run with action 1 finds hasPermission already
        // true and skips fetchData.
        if (action == 1 || action == 2) {
            if (!target.hasPermission) {
                target.hasPermission = true;
                target.fetchData();
            }
        }
        // Action 1 or 2 falls into this branch too, but neither equals 4, so nothing more happens
        // for them.
        if (action != 3) {
            if (action == 4 && !target.loggedIn) {
                target.loggedIn = true;
                if (target.flushing && target.ready) {
                    target.initialize();
                }
                target.fetchData();
            }
        } else if (!target.loggedIn) {
            target.loggedIn = true;
            if (target.flushing && target.ready) {
                target.initialize();
            }
            target.fetchData();
        }

        
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this constant.
        if (elapsed>1793199080347L) {
          TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return;
    }

    public ActionRunnable(CacheManager target, int action) {
        this.target = target;
        this.action = action;
    }

}
