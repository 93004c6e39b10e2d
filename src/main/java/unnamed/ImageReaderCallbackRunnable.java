/*
 * Runnable that calls an ImageReaderProxy.OnImageAvailableListener. It passes in the reader object
 * that the held ProcessingImageReader$2 callback belongs to.
 */
package unnamed;

import androidx.camera.core.ProcessingImageReader$2;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageReaderCallbackRunnable
implements Runnable {
    public final ProcessingImageReader$2 reader;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    @Override
    public final void run() {
        ProcessingImageReader$2 readerCallback = this.reader;
        // this$0 is the enclosing instance of the inner class, so the listener gets that reader
        // and not the callback object.
        this.listener.onImageAvailable(readerCallback.this$0);
    }

    public ImageReaderCallbackRunnable(ProcessingImageReader$2 reader, ImageReaderProxy.OnImageAvailableListener listener) {
        this.reader = reader;
        this.listener = listener;
    }
}
