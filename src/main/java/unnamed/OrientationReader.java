/*
 * Reads orientation by rewinding the descriptor, wrapping it in a pooled BufferedStream and
 * passing that stream to the parser.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/** Reads a picture's orientation from its file descriptor's header with the given parser. */
public class OrientationReader {

    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public OrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    public int getOrientation(ImageHeaderParser parser) throws IOException {
        // try-with-resources closes the stream even when parsing throws.
        try (BufferedStream stream = new BufferedStream(
                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool)) {
            return parser.getOrientation(stream, byteArrayPool);
        } finally {
            // Rewinds again in finally, so the descriptor is back at its start for the next reader
            // even after a failure.
            rewinder.rewindAndGet();
        }
    }
}
