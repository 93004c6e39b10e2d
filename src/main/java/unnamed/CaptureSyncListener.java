/*
 * Completes a future once a camera capture result shows that the session with the given id has
 * taken effect, and returns true only after that completion.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

    public final class CaptureSyncListener implements Camera2CameraControlImpl.CaptureResultListener {
        public final CallbackToFutureAdapter.Completer completer;
        public final long sessionId;

        public CaptureSyncListener(long j, CallbackToFutureAdapter.Completer completer) {
            this.sessionId = j;
            this.completer = completer;
        }

        @Override
        public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
            // Results that do not yet reflect the session update are ignored and leave the future
            // pending.
            if (!Camera2CameraControlImpl.isSessionUpdated(totalCaptureResult, this.sessionId)) {
                return false;
            }
            // The future is completed with null, because only the completion itself carries
            // meaning.
            this.completer.set(null);
            return true;
        }
    }
