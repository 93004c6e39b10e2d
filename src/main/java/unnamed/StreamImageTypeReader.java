/*
 * Gets an image's type from a Glide header parser reading the wrapped stream, then rewinds the
 * stream for later readers.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link ImageTypeParser} that wraps an {@link InputStream}.
 */
public class StreamImageTypeReader implements ImageTypeParser {
    public final InputStream stream;

    public StreamImageTypeReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public ImageType getImageType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            // Runs even when parsing throws, returning the stream to its last mark.
            stream.reset();
        }
    }
}
