/*
 * Takes a string from a Listener callback and sets it as the primary URL on the outer SdkCore's
 * request. It then submits that request through ThumbnailLoader.
 */
package unnamed;

import cn.shuzilm.core.Listener;

public class TimingListener implements Listener {
    public final SdkCore outer;

    public TimingListener(SdkCore outer) {
        this.outer = outer;
    }

    @Override
    public void handler(String message) {
        long t0 = System.currentTimeMillis();
        // The URL is set before submit, so the request that is submitted already carries it.
        ThumbnailLoader.setPrimaryUrl(outer.request, message);
        ThumbnailLoader.submit(outer.request);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080318L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
