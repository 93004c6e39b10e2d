/*
 * Holds a target component, a timeout and a timestamp, readable through static accessors that take
 * the monitor as an argument. start creates a one-thread executor and schedules a CrashMonitor$1
 * task built with this monitor, stop shuts that executor down, and isStopped reports whether it is
 * shut down or was never created.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedThreadFactory;
import com.lorradex.os.ThreadPools;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Runs a fixed-rate check for the target on a single background thread
@ExtraMeta(
        data = {0, 1, 429, 72}
)
public class CrashMonitor {
    // Only setTimestamp writes this here, and it stays zero until the first call.
    public long  timestamp = 0;
    public PlayableComponent target = null;
    // The constructor always replaces this 700 default with its argument.
    public int timeout = 700;
    public ScheduledExecutorService executor = null;

    public CrashMonitor(PlayableComponent target, int timeout) {
        this.target = target;
        this.timeout = timeout;
    }

    public static long getTimestamp(CrashMonitor monitor) {
        return monitor.timestamp;
    }

    public static PlayableComponent getTarget(CrashMonitor monitor) {
        return monitor.target;
    }

    public static int getTimeout(CrashMonitor monitor) {
        return monitor.timeout;
    }

    public static ScheduledExecutorService getExecutor(CrashMonitor monitor) {
        return monitor.executor;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isStopped() {
        // Returns true before start is first called, because executor is still null.
        return this.executor != null ? this.executor.isShutdown() : true;
    }

    public void start(int interval) {
        this.executor = ThreadPools.newScheduledThreadPool(1, new NamedThreadFactory("/CrashMonitor"));
        // An initial delay of 0 runs the task at once and then every interval milliseconds;
        // scheduleAtFixedRate throws IllegalArgumentException for an interval of zero or less.
        this.executor.scheduleAtFixedRate(new CrashMonitor$1(this), 0L, (long)interval, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (this.executor != null) {
            // shutdown lets a run already in progress finish but blocks later runs; before start
            // this does nothing.
            this.executor.shutdown();
        }

    }
}
