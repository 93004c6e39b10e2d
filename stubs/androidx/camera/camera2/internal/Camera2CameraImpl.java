// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraImpl {
    /** Whether the use case is attached: none is, with no camera. */
    public void 筬薟廋鉐仭偛擳薜鷲逇(String useCaseId, CallbackToFutureAdapter.Completer<Boolean> completer) {
        // useCaseId is ignored; CameraX looks it up in its attach state.
        completer.set(false);
    }
}
