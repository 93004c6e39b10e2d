/*
 * An AsyncFunction step in a future chain that ignores its Void input, reads a static
 * ProcessCameraProvider field without using it, and returns this CameraX instance's initialize
 * future, so the chain continues only after that future completes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * CameraX  init
 */
public final class CameraInitFunction implements AsyncFunction {
    public final CameraX cameraX;

    public CameraInitFunction(CameraX cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        CameraX cameraX = this.cameraX;
        Void unused = (Void) object;
        int n = ProcessCameraProvider.寄劾栔瘕瓹剘嫻烱;
        return cameraX.getInitializeFuture();
    }
}
