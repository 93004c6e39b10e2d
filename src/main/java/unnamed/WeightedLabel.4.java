/*
 * Runnable that brings an ActivityFilter up to date and hands off follow-up work. It recomputes
 * the filter's count, clears its flag, refreshes it, then submits a JsonPostTask built from the
 * new count and the filter's lastUpdate to the shared executor. Last it dispatches the filter's
 * keyframeSeries runnable. Nested timers measure each stretch and the whole run, logging through
 * PerfLogger only above fixed thresholds.
 */
package unnamed;

import java.util.Objects;

public class WeightedLabel implements Runnable {

    public final ActivityFilter AdRequestParams2;

    public WeightedLabel(ActivityFilter activityFilter, ActivityFilter.AdStateTracker hash20) {
        AdRequestParams2 = activityFilter;
    }

    @Override
    public void run() {
        long computeCountMethodStart00 = System.currentTimeMillis();
        ActivityFilter activityFilter = AdRequestParams2;
        long computeCountMethodStart = System.currentTimeMillis();
        // Fails with NullPointerException before any filter state changes.
        Objects.requireNonNull(activityFilter);
        long start0 = System.currentTimeMillis();
        // Must be stored before the JsonPostTask is built, since that task reads the field and
        // would otherwise post the old count.
        activityFilter.count = activityFilter.computeCount();
        activityFilter.setFlag(false);
        activityFilter.refresh();
        TaskExecutor.executeShared(new JsonPostTask(activityFilter.count, activityFilter.lastUpdate));
        long l = System.currentTimeMillis() - start0;
        if (l > 1793199080001L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
        long l1 = System.currentTimeMillis() - computeCountMethodStart;
        if (l1 > 1793199080001L) {
            PerfLogger.logElapsed(l1, "", System.out);
        }
        ActivityFilter activityFilter1 = AdRequestParams2;
        long start1 = System.currentTimeMillis();
        // Read from the field at this moment, so whatever the refresh left there is what gets
        // dispatched.
        Runnable task = activityFilter1.keyframeSeries;
        long l2 = System.currentTimeMillis() - start1;
        if (l2 > 1793199080001L) {
            PerfLogger.logElapsed(l2, "", System.out);
        }
        TaskDispatcher.dispatch(task);
        // Measured from the first timestamp, so it covers the whole run including the dispatch.
        long l3 = System.currentTimeMillis() - computeCountMethodStart00;
        if (l3 > 1793199080000L) {
            PerfLogger.logElapsed(l3, "", System.out);
        }
    }
}
