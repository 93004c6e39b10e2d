/*
 * Refreshes AdCache, then dispatches the first cached session whose status is 0 and stops the
 * scan. A shared singleton INSTANCE serves as the Runnable. The scan and the whole run are timed
 * separately, and each time goes to TimingLogger only above a fixed threshold.
 */
package unnamed;

public final class CacheScanTask implements Runnable {

    public static final CacheScanTask INSTANCE = new CacheScanTask();

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        // Stays true when no entry has status 0.
        boolean dispatched = true;
        long startTime1 = System.currentTimeMillis();
        // The refresh runs before iteration, so the loop sees the entries as refresh leaves them.
        AdCache.refresh();
        for (AdCache.AdSession adSession : AdCache.instance.entries) {
            if (AdCache.AdSession.status(adSession)
                    != 0) {
                continue;
            }
            dispatched = AdCache.AdSession.dispatch(adSession);
            // At most one session is dispatched per run, even when several have status 0.
            break;
        }
        long endTime1 = System.currentTimeMillis();
        long cost1 = endTime1 - startTime1;
        if (cost1 > 1793199080446L) {
            TimingLogger.log(cost1, "",System.out);
        }

        // Only a false return from dispatch reaches these calls.
        if (!dispatched) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            StringCipher.decode(new byte[]{}, new byte[]{});
        }

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1793199080336L) {
            TimingLogger.log(cost2, "",System.out);
        }
    }
}
