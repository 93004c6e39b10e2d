/*
 * Drops images arriving on a camera ImageReaderProxy: the shared INSTANCE, set as the reader's
 * listener, takes the newest image and closes it at once.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageDiscarder implements ImageReaderProxy.OnImageAvailableListener {
    public static final ImageDiscarder INSTANCE = new ImageDiscarder();

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int i = ImageCapture.ERROR_UNKNOWN;
        // Try-with-resources closes the image, freeing its slot in the reader. A null result is
        // skipped, and an IllegalStateException is ignored.
        try (ImageProxy acquireNextImage = imageReaderProxy.acquireLatestImage()) {
            String message = "Discarding ImageProxy which was inadvertently acquired: " + acquireNextImage;
        } catch (IllegalStateException e) {
        }
    }
}
