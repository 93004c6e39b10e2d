// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CaptureSessionRepository {
    public final Set<SynchronizedCaptureSession> mClosingCaptureSession = new LinkedHashSet<>();

    public void onCaptureSessionClosed(SynchronizedCaptureSession session) {
        mClosingCaptureSession.remove(session);
    }

    /**
     * Skips sessions that are not SynchronizedCaptureSessionBaseImpl or have no callback, where
     * CameraX calls every session's state callback.
     */
    public static void forceOnClosed(Set<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            if (session instanceof SynchronizedCaptureSessionBaseImpl) {
                SynchronizedCaptureSessionBaseImpl impl = (SynchronizedCaptureSessionBaseImpl) session;
                if (impl.mCaptureSessionStateCallback != null) {
                    impl.mCaptureSessionStateCallback.onClosed(session);
                }
            }
        }
    }
}
