/*
 * Adapts a Camera2CameraControl call to a future. The completer is handed to the control's
 * executor, which runs 瑊縪 with it, and the returned string only labels the future for debugging.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ControlCompleterResolver implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraControl control;

    public ControlCompleterResolver(Camera2CameraControl control) {
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.control.mExecutor.execute(() -> control.瑊縪(completer));
        return "setCaptureRequestOptions";
    }
}
