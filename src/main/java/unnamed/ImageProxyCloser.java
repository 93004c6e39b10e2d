/*
 * Pairs two image proxies so that when the watched proxy reports closing, the second stored proxy
 * is closed too. This happens only if both were non-null at construction; the image argument
 * itself plays no part in the decision.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

/**
 * Listener used by a {@link ForwardingImageProxy} to close an associated {@link ImageProxy}.
 */
public final class ImageProxyCloser implements ForwardingImageProxy.OnImageCloseListener {

    public final ImageProxy first;
    public final ImageProxy second;

    public ImageProxyCloser(ImageProxy first, ImageProxy second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onImageClose(ImageProxy image) {
        ImageProxy source = this.first;
        ImageProxy other = this.second;
        int flag = ImageProcessingUtil.寄劾栔瘕瓹剘嫻烱;
        if (!(source == null || other == null)) {
            other.close();
        }
    }
}
