/*
 * Completes a CallbackToFutureAdapter future with the newest image from the reader, or fails the
 * future when no image can be acquired.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageCaptureListener implements ImageReaderProxy.OnImageAvailableListener {
    public final CallbackToFutureAdapter.Completer completer;

    public ImageCaptureListener(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        int unused = ImageCapture.ERROR_UNKNOWN;
        try {
            ImageProxy acquireLatestImage = imageReaderProxy.acquireLatestImage();
            // acquireLatestImage returns null when nothing is queued. That fails the future rather
            // than completing it with null.
            if (acquireLatestImage == null) {
                completer.setException(new IllegalStateException("Unable to acquire image"));
            } else if (!completer.set(acquireLatestImage)) {
                acquireLatestImage.close();
            }
        } catch (IllegalStateException e) {
            // An acquire failure becomes the future's exception instead of escaping the reader
            // callback.
            completer.setException(e);
        }
    }
}
