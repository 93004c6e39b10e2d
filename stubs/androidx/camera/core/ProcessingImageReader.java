// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ProcessingImageReader implements ImageReaderProxy {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Void> mCloseCompleter;

    @Override
    public ImageProxy acquireLatestImage() {
        // Always null, as CameraX returns when no image is queued.
        return null;
    }
}
