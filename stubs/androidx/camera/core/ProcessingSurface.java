// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class ProcessingSurface {
    public final Object mLock = new Object();

    /**
     * Discards the image, which CameraX's passes on for processing.
     */
    public void imageIncoming(ImageReaderProxy reader) {
        ImageProxy image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
