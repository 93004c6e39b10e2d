/*
 * Observes a lifecycle and flushes the held EventTracker each time the lifecycle reaches ON_STOP.
 * On ON_START it only measures an empty interval. Both handlers time their own work with
 * currentTimeMillis and hand the elapsed time to TimingLogger only when it exceeds a fixed
 * threshold.
 */
package com.a1.p.framework.statistics.cache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.EventTracker;
import unnamed.TimingLogger;

public class StatCacheManager$1 implements LifecycleObserver {
    public final EventTracker manager;

    public StatCacheManager$1(EventTracker manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        long start = System.currentTimeMillis();
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199077736L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        long start = System.currentTimeMillis();
        // This ON_STOP handler is the only place in this class that calls flush, so cached work is
        // pushed on each stop and never on start.
        this.manager.flush();
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199077736L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
    }
}
