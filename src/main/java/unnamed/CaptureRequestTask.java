/*
 * Holds a Camera2 control and a future's completer, so the call on them can be posted as a
 * Runnable.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Applies the added capture request options on the control's executor. */
public final class CaptureRequestTask implements Runnable {
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureRequestTask(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Passes the completer to the control's 瑊縪 method, on whichever thread runs this task.
        control.瑊縪(completer);
    }
}
