/*
 * Completes the close of a camera capture session in a fixed order. It first tells the session
 * repository that the session closed, then marks the session finished, and finally notifies the
 * state callback's onClosed.
 */
package unnamed;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;

import java.util.Objects;

public final class CaptureSessionCloseTask implements Runnable {
    public final SynchronizedCaptureSessionBaseImpl impl;
    public final SynchronizedCaptureSession session;

    public CaptureSessionCloseTask(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession) {
        impl = synchronizedCaptureSessionBaseImpl;
        session = synchronizedCaptureSession;
    }

    @Override
    public final void run() {
        SynchronizedCaptureSessionBaseImpl impl = this.impl;
        SynchronizedCaptureSession session = this.session;
        impl.mCaptureSessionRepository.onCaptureSessionClosed(impl);
        impl.onSessionFinished(session);
        // A missing state callback throws NullPointerException here, after the repository and
        // finish steps have already run, so onClosed is then never called.
        Objects.requireNonNull(impl.mCaptureSessionStateCallback);
        impl.mCaptureSessionStateCallback.onClosed(session);
    }
}
