package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.CameraBurstCaptureCallback;
import androidx.camera.camera2.internal.CaptureSession;

// Handles restarting repeating capture requests after burst capture sequence completes
public final class CaptureSessionCallback implements CameraBurstCaptureCallback.CaptureSequenceCallback {

    // The capture session to manage
    public final CaptureSession session;

    public CaptureSessionCallback(CaptureSession session) {
        this.session = session;
    }

    @Override
    public final void onCaptureSequenceCompletedOrAborted(CameraCaptureSession cameraCaptureSession,
                                                          int sequenceId,
                                                          boolean isAborted) {
        final CaptureSession self = this.session;
        synchronized (self.mSessionLock) {
            // Guard: Only resume if session is opened
            if (self.mState != CaptureSession.State.OPENED) {
                return;
            }
            self.issueRepeatingCaptureRequests(self.mSessionConfig);
        }
    }
}
