/*
 * Runs and then discards the Runnables queued on a DeviceIdManager. The tasks run in the
 * collection's iteration order, and the queue is cleared afterwards, so each queued task runs once
 * per drain. The whole drain is timed, and a slow one is reported.
 */
package unnamed;

import java.util.Objects;

public final class QueueDrainTask implements Runnable {
    public final DeviceIdManager queue;

    public QueueDrainTask(DeviceIdManager queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        DeviceIdManager manager = this.queue;
        // A null manager fails here with a NullPointerException before any task runs.
        Objects.requireNonNull(manager);
        long startTime = System.currentTimeMillis();
        if (manager.afterQueryIdTask.size() > 0) {
            for (Runnable runnable : manager.afterQueryIdTask) {
                runnable.run();
            }
            // Clearing happens only after every task has run, so a task that throws leaves the
            // whole queue in place, including tasks that already ran.
            manager.afterQueryIdTask.clear();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080437L) {
            SlowCallReporter.report(duration, "", System.out);
        }
    }
}
