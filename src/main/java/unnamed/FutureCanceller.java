/*
 * Runnable that cancels the held ListenableFuture with mayInterruptIfRunning true, so a running
 * task's thread may be interrupted.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final ListenableFuture future;

    public FutureCanceller(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        ((Future) this.future).cancel(true);
    }
}
