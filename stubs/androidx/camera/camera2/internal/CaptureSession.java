// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

public final class CaptureSession {
    public final Object mSessionLock = new Object();
    public State mState = State.UNINITIALIZED;
    public SessionConfig mSessionConfig;

    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public int issueRepeatingCaptureRequests(SessionConfig sessionConfig) {
        // Always returns -1, the value CameraX returns when nothing is issued.
        return -1;
    }
}
