/*
 * Replaces non-positive timeouts with defaults and passes both to TimeoutRegistry. It times the
 * apply call and the whole method, printing either duration only past its threshold.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeoutConfigurer implements TimeoutConfig.ResultData {
    // Non-positive values fall back to 5 and 25 minutes.
    public void setTimeouts(long firstTimeout, long secondTimeout) {
        long startTime = System.currentTimeMillis();
        // Example: setTimeouts(0, 60000) applies 300000 and 60000, since the defaults are in
        // milliseconds.
        long firstValue = firstTimeout <= 0 ? TimeUnit.MINUTES.toMillis(5L) : firstTimeout;
        long secondValue = secondTimeout <= 0 ? TimeUnit.MINUTES.toMillis(25L) : secondTimeout;
        long applyStart = System.currentTimeMillis();
        TimeoutRegistry.apply(firstValue, secondValue);
        long applyElapsed = System.currentTimeMillis() - applyStart;
        if (applyElapsed > 1793199080363L) {
            PerfLogger.printElapsed(applyElapsed, "", System.out);
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199080361L) {
            PerfLogger.printElapsed(totalElapsed, "", System.out);
        }
    }
}
