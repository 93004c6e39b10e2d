// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

public class SynchronizedCaptureSessionBaseImpl implements SynchronizedCaptureSession {
    public final CaptureSessionRepository mCaptureSessionRepository;
    public SynchronizedCaptureSession.StateCallback mCaptureSessionStateCallback;

    public SynchronizedCaptureSessionBaseImpl(CaptureSessionRepository repository) {
        this.mCaptureSessionRepository = repository;
    }

    /**
     * Does nothing, where CameraX reports the session closed to its repository.
     */
    public void onSessionFinished(SynchronizedCaptureSession session) {
    }
}
