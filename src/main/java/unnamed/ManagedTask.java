/*
 * Carries pause and cancel flags that a copy loop can poll, an optional progress target, and a
 * handler with a delay. onProgress forwards to the target only when one is set. post runs the task
 * inline when sync is set or there is no handler; otherwise it queues the task after the delay.
 */
package unnamed;

import android.os.Handler;

/**
 * A load that copies a stream and reports its progress to its target (ApkChannelUtils.copyWithLimit); once paused or
 * cancelled it stops.
 */
public class ManagedTask implements ProgressListener {
    public boolean finished;
    public boolean paused;
    public boolean cancelled;
    public ProgressListener target;
    public Handler handler;
    public long delay;

    public boolean isPaused() {
        return paused;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onProgress(int totalRead, double percent, long length) {
        if (target != null) {
            target.onProgress(totalRead, percent, length);
        }
    }

    /** Runs the task now, or on the handler's thread after the delay. */
    public static void post(Runnable task, boolean sync, Handler handler, long delay) {
        if (sync || handler == null) {
            task.run();
        } else {
            handler.postDelayed(task, delay);
        }
    }
}
