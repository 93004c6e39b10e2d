/*
 * Pairs a CameraX surface request with the preview view's anonymous surface provider so the
 * request can be forwarded later as a Runnable.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView$1;

public final class SurfaceRequestRunnable implements Runnable {

    public final PreviewView$1 surfaceProvider;
    public final SurfaceRequest request;

    public SurfaceRequestRunnable(PreviewView$1 surfaceProvider, SurfaceRequest surfaceRequest) {
        this.surfaceProvider = surfaceProvider;
        this.request = surfaceRequest;
    }

    // Hands the request on to the preview view's surface provider
    @Override
    public final void run() {
        // Goes through the enclosing view (this$0) to whatever mSurfaceProvider it holds when run
        // executes.
        surfaceProvider.this$0.mSurfaceProvider.onSurfaceRequested(request);
    }
}
