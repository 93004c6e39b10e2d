/*
 * Delivers a capture error, when run, to the single callback a CameraX TakePictureRequest carries,
 * either in-memory or on-disk.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.imagecapture.TakePictureRequest;

import java.util.Objects;

public final class TakePictureErrorRunnable implements Runnable {
    public final TakePictureRequest request;
    public final ImageCaptureException error;

    public TakePictureErrorRunnable(TakePictureRequest request, ImageCaptureException error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        boolean isInMemoryCallback = request.getInMemoryCallback() != null;
        boolean isOnDiskCallback = request.getOnDiskCallback() != null;
        // Exactly one callback must be set: with both or neither present, no callback is told of
        // the error and an IllegalStateException is thrown instead.
        if (isInMemoryCallback && !isOnDiskCallback) {
            Objects.requireNonNull(request.getInMemoryCallback()).onError(error);
        } else if (isOnDiskCallback && !isInMemoryCallback) {
            Objects.requireNonNull(request.getOnDiskCallback()).onError(error);
        } else {
            throw new IllegalStateException("One and only one callback is allowed.");
        }
    }
}
