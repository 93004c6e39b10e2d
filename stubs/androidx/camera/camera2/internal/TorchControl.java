// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TorchControl {
    public CallbackToFutureAdapter.Completer<Void> mEnableTorchCompleter;
    public boolean mTargetTorchEnabled;
}
