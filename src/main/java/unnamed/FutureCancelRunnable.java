/*
 * Runnable that cancels one captured ListenableFuture when run.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelRunnable implements Runnable {

    public final ListenableFuture future;

    public FutureCancelRunnable(ListenableFuture cameraFuture) {
        this.future = cameraFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passing true lets a task that is already running be interrupted.
        this.future.cancel(true);
    }
}
