/*
 * Polls on the main thread every interval and runs the task once at least timeout milliseconds
 * have passed since start or the last run. After each run the count starts again. All ticks run on
 * the main looper's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs its task each time the timeout has passed since it started, checking every interval, until
 * cancelled.
 */
public final class IdleTimer {

    public Runnable task;
    public long interval;
    public long timeout;
    public boolean cancelled;
    public boolean running;
    public long startedAt;
    /**
     * Only messages with what 3 tick; every message is consumed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 3) {
            tick();
        }
        return true;
    });

    public void start() {
        cancelled = false;
        startedAt = SystemClock.elapsedRealtime();
        // Drops a pending tick, so calling start twice never leaves two polling chains.
        handler.removeMessages(3);
        scheduleNext();
    }

    public void scheduleNext() {
        if (!cancelled) {
            // Setting cancelled stops the loop here, but a tick already queued still runs once.
            handler.sendEmptyMessageDelayed(3, interval);
        }
    }

    void tick() {
        running = true;
        // Example: with interval 1000 and timeout 5000, the task runs on about the fifth tick
        // after start.
        if (SystemClock.elapsedRealtime() - startedAt >= timeout) {
            // Reset before running, so the next wait counts from this run.
            startedAt = SystemClock.elapsedRealtime();
            task.run();
        }
        running = false;
        scheduleNext();
    }
}
