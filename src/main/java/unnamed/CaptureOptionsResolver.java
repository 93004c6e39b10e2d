/*
 * Adapts a Camera2CameraControl into a CallbackToFutureAdapter resolver: each attachCompleter call
 * queues a CaptureRequestTask, holding the control and the completer, on the control's own
 * executor.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControl cameraControl;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl camera2CameraControl = this.cameraControl;
        camera2CameraControl.mExecutor.execute(new CaptureRequestTask(camera2CameraControl, completer));
        // The task finishes the future later on the executor; the returned string only labels the
        // future for debugging.
        return "addCaptureRequestOptions";
    }

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControl) {
        this.cameraControl = camera2CameraControl;
    }
}
