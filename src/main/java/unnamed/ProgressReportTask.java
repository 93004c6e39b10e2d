/*
 * Wraps one progress update as a Runnable, so it can be posted and delivered later with its values
 * fixed at construction.
 */
package unnamed;

/** Reports how much of a copy is done to the task's target. */
public class ProgressReportTask implements Runnable {
    public final ManagedTask task;
    public final int current;
    public final int total;

    public ProgressReportTask(ManagedTask task, int current, int total) {
        this.task = task;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // The percentage is computed in double: 30 of 120 gives 25.0. A total of 0 reports 0
        // instead of dividing.
        task.onProgress(current, total == 0 ? 0 : current * 100.0 / total, total);
    }
}
