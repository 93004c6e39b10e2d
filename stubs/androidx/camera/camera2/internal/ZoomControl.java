// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ZoomControl {
    public ZoomState mCurrentZoomState;

    /** Sets the linear zoom. */
    public void 艌滑(ZoomState zoomState, CallbackToFutureAdapter.Completer<Void> completer) {
        mCurrentZoomState = zoomState;
        completer.set(null);
    }

    /** Sets the zoom ratio. */
    public void 瑊縪(ZoomState zoomState, CallbackToFutureAdapter.Completer<Void> completer) {
        mCurrentZoomState = zoomState;
        completer.set(null);
    }
}
