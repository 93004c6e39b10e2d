/*
 * Runnable that delivers onClosed for a captured CameraDevice to the StateCallback held by a
 * CameraX executor wrapper. The callback therefore runs on whichever thread executes this
 * runnable.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;

public final class CameraCloseRunnable implements Runnable {

    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice device;

    public CameraCloseRunnable(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice) {
        this.wrapper = stateCallbackExecutorWrapper;
        this.device = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both the wrapper and the device are fixed at construction, so each instance reports
        // exactly one close.
        this.wrapper.mWrappedCallback.onClosed(this.device);
    }
}
