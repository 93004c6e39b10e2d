/*
 * Defers a camera capture session's closed notification as a Runnable. When run, it passes the
 * stored CameraCaptureSession to the onClosed method of the wrapper's wrapped state callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class CaptureSessionClosedRunnable implements Runnable {
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;

    public final CameraCaptureSession session;

    @Override
    public final void run() {
        CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper = this.wrapper;
        CameraCaptureSession session = this.session;
        wrapper.mWrappedCallback.onClosed(session);
    }

    /**
     * Both values are stored as given and only read later in run, so a null wrapper fails only
     * when the runnable executes.
     */
    public CaptureSessionClosedRunnable(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession) {
        this.wrapper = stateCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
    }
}
