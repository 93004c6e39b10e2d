// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class Camera2CameraControl {
    public final Executor mExecutor;

    public Camera2CameraControl(Executor executor) {
        this.mExecutor = executor;
    }

    /** Applies the capture request options: with no camera they apply at once. */
    public void 瑊縪(CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
    }
}
