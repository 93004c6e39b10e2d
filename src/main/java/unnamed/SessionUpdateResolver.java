/*
 * Builds a future that waits on a camera session update: attaching registers a capture result
 * listener that carries the update id and the completer.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControlImpl impl;
    public final long updateId;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl camera2CameraControlImpl = this.impl;
        long updateId = this.updateId;
        camera2CameraControlImpl.addCaptureResultListener(new CaptureSyncListener(updateId, completer));
        // The returned string only labels the future for debugging, e.g.
        // "waitForSessionUpdateId:7" for id 7.
        return "waitForSessionUpdateId:" + updateId;
    }

    public SessionUpdateResolver(Camera2CameraControlImpl camera2CameraControlImpl, long updateId) {
        this.impl = camera2CameraControlImpl;
        this.updateId = updateId;
    }
}
