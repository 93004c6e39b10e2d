/*
 * Forwards each image-available event from an ImageReaderProxy to ProcessingSurface.imageIncoming
 * while holding the surface's mLock. This keeps image handling serialized with other code that
 * synchronizes on that lock.
 */
package unnamed;

import androidx.camera.core.ProcessingSurface;
import androidx.camera.core.impl.ImageReaderProxy;

public final class SurfaceImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public final ProcessingSurface surface;

    public SurfaceImageListener(ProcessingSurface processingSurface) {
        this.surface = processingSurface;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ProcessingSurface processingSurface = this.surface;
        // Locking on the surface's own mLock, not on this listener, is what makes the exclusion
        // shared.
        Object obj = processingSurface.mLock;
        synchronized (obj) {
            processingSurface.imageIncoming(imageReaderProxy);
        }
    }
}
