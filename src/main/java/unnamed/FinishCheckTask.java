/*
 * Runnable that sets backAllowed to true on the given SplashAdActivity unless that activity is
 * finishing. It times the flag write and the whole run separately and reports each elapsed time to
 * PerfLogger when it passes a fixed threshold.
 */
package unnamed;

import com.app.core.adsource.SplashAdActivity;

import java.util.Map;

public class FinishCheckTask implements Runnable {
    /**
     * Held strongly, so the activity stays reachable for as long as this task is referenced.
     */
    public final SplashAdActivity host;

    public FinishCheckTask(SplashAdActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        long startMs = System.currentTimeMillis();
        // An activity that is already finishing is left unchanged, so only a live splash screen is
        // marked.
        if (!this.host.isFinishing()) {
            SplashAdActivity activity = this.host;
            Map map = SplashAdActivity.registry;
            long flagStartMs = System.currentTimeMillis();
            activity.backAllowed = true;
            long flagElapsed = System.currentTimeMillis() - flagStartMs;
            if (flagElapsed > 1793199074577L) {
                PerfLogger.log(flagElapsed, "", System.out);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1793199074574L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
