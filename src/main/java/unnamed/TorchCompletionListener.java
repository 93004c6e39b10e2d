/*
 * Completes TorchControl's pending torch request from camera capture results. While a completer is
 * pending, each result's request FLASH_MODE is compared with the target torch state. On a match
 * the completer is set to null and cleared, so it completes once. Every path returns false.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.TorchControl;

public final class TorchCompletionListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final TorchControl mCancellationSignaler;

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult result) {
        if (this.mCancellationSignaler.mEnableTorchCompleter != null) {
            // A missing flash mode counts as 0. With the target disabled, that is a match: 0 == 2
            // is false, which equals false. With the target enabled, only a mode of 2 matches.
            Integer r = result.getRequest().get(CaptureRequest.FLASH_MODE);
            // Completes the pending torch request once the flash mode matches the requested torch state
            if ((r == null ? 0 : r.intValue()) == 2 == this.mCancellationSignaler.mTargetTorchEnabled) {
                this.mCancellationSignaler.mEnableTorchCompleter.set(null);
                // Clearing the field makes every later result fail the outer check, so set is not
                // called twice.
                this.mCancellationSignaler.mEnableTorchCompleter = null;
                return false;
            }
            return false;
        }
        return false;
    }

    public TorchCompletionListener(TorchControl controller) {
        this.mCancellationSignaler = controller;
    }
}
