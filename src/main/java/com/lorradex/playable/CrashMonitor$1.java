/*
 * Runnable that compares the monitor's last heartbeat with its timeout, and on expiry stops the
 * monitor and refreshes its target.
 */
package com.lorradex.playable;

/** The monitor's tick: a page that sent no heartbeat within the timeout is taken as crashed and reloaded. */
public class CrashMonitor$1 implements Runnable {
    public final CrashMonitor monitor;

    public CrashMonitor$1(CrashMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        long last = CrashMonitor.getTimestamp(monitor);
        // A timestamp of 0 or less means no heartbeat has arrived yet, so nothing happens. With a
        // 3000 ms timeout and a last beat 3500 ms ago, the page is reloaded.
        if (last <= 0 || System.currentTimeMillis() - last <= CrashMonitor.getTimeout(monitor)) {
            return;
        }
        monitor.stop();
        PlayableComponent target = CrashMonitor.getTarget(monitor);
        // With no target, the monitor is still stopped but nothing is reloaded.
        if (target != null) {
            target.refresh();
        }
    }
}
