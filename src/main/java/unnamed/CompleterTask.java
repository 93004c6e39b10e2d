/*
 * Runs once when a time limit passes. If the watched future has not finished, the adapter's
 * completer fails with a TimeoutException that names the future and the limit, and the future is
 * cancelled with interruption allowed.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

/** Ends a future that is not done within its time: its completer fails and the future is cancelled. */
public final class CompleterTask implements Runnable {
    public final ListenableFuture task;
    public final CallbackToFutureAdapter.Completer completer;
    public final long timeoutMillis;

    public CompleterTask(ListenableFuture task, CallbackToFutureAdapter.Completer completer, long timeoutMillis) {
        this.task = task;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        // A future that already finished, failed or was cancelled is left as it is, and the
        // completer is not touched.
        if (!task.isDone()) {
            // timeoutMillis only feeds this message, so 500 gives not done within 500 ms; when
            // this runs is set by whoever schedules the task.
            completer.setException(new TimeoutException("Future[" + task + "] is not done within " + timeoutMillis + " ms."));
            task.cancel(true);
        }
    }
}
