/*
 * Wraps a ResultListener with a delayed fallback. The constructor schedules a ResultTask that
 * holds this forwarder and the given result, to run after delay. A result that reaches onResult
 * first cancels that task and is then passed to the delegate.
 */
package unnamed;

public class ResultForwarder<T> implements ResultListener<T> {
    public final ResultListener<T> delegate;
    public final Runnable task;
    public Runnable pending;

    public ResultForwarder(ResultListener<T> delegate, int delay, T result) {
        this.delegate = delegate;
        this.task = new ResultTask(this, result);
        // Scheduling starts in the constructor, so the delay counts from construction, not from
        // any later call.
        TaskExecutor.postDelayed(this.task, delay);
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // Cancelling before forwarding keeps the scheduled task from also running once a real
        // result has been delivered.
        TaskExecutor.cancel(this.task);
        ResultListener<T> listener = this.delegate;
        // With a null delegate the result is dropped, but the scheduled task is still cancelled.
        if (listener != null) {
            listener.onResult(result);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080294L) {
            SlowCallReporter.report(duration, "", System.out);
        }
    }

    public void setPending(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        this.pending = runnable;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080294L) {
            SlowCallReporter.report(duration, "", System.out);
        }
    }
}
