/*
 * Holds an executor, a future, a completer and a timeout, and does nothing with them until run is
 * called. Each run then builds a new CompleterTask from the stored values and submits it to the
 * stored executor, so the task runs there rather than on the thread that called run.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/**
 * Hands a {@link CompleterTask} for the task, completer and timeout to the executor.
 */
public final class CompleterRunnable implements Runnable {

    public final Executor executor;
    public final ListenableFuture task;
    public final CallbackToFutureAdapter.Completer completer;
    public final long timeoutMillis;

    public CompleterRunnable(Executor e,
                             ListenableFuture t,
                             CallbackToFutureAdapter.Completer c,
                             long millis) {
        executor = e;
        task = t;
        completer = c;
        timeoutMillis = millis;
    }

    @Override
    public final void run() {
        executor.execute(new CompleterTask(task, completer, timeoutMillis));
    }

}
