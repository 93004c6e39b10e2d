// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCaptureSessionCompat {
    public static final class StateCallbackExecutorWrapper {
        public final CameraCaptureSession.StateCallback mWrappedCallback;

        /**
         * Holds no executor; CameraX's wrapper forwards each callback through one.
         */
        public StateCallbackExecutorWrapper(CameraCaptureSession.StateCallback callback) {
            this.mWrappedCallback = callback;
        }
    }
}
