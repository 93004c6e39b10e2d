package unnamed;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final CameraFuture future;

    public FutureCanceller(CameraFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        ((Future) this.future).cancel(true);
    }
}
