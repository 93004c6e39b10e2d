package unnamed;

public final class FutureCancelRunnable implements Runnable {

    public final CameraFuture future;

    public FutureCancelRunnable(CameraFuture cameraFuture) {
        this.future = cameraFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.future.cancel(true);
    }
}
