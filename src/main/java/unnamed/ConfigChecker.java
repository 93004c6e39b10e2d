/*
 * Returns false for every input, after timing an empty interval and logging that interval only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ConfigChecker extends FallbackLoaderHandle {
    public boolean checkConfig(Context activity, String event) {
        long t0 = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080292L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return false;
    }
}
