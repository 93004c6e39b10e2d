/*
 * Starts an ad load for an AdController3. It fetches the AdConfig4 that CacheKeys.lookup returns
 * for the controller's configKey, then submits an AdLoadRunnable3 to TaskExecutor.execute. That
 * runnable carries the controller, the config and the same key as its session. A null controller
 * throws before any lookup, and elapsed time is reported only past a threshold.
 */
package unnamed;

import java.util.Objects;

public final class TimedTask4 implements Runnable {
    public final AdController3 controller;

    public TimedTask4(AdController3 controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        AdController3 controller = this.controller;
        Objects.requireNonNull(controller);
        long time = System.currentTimeMillis();
        do {
            final AdConfig4 config = CacheKeys.lookup(controller.configKey);
            final String session = controller.configKey;
            TaskExecutor.execute(new AdLoadRunnable3(controller, config, session), true);
        } while (false);
        time = System.currentTimeMillis() - time;
        if (time > 1793199080251L) {
            TimingLog.report(time, "", System.out);
        }
    }
}
