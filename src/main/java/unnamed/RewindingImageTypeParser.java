/*
 * Reports an image's type by reading a rewindable file descriptor through a buffered stream backed
 * by a byte-array pool, then passing that stream to an ImageHeaderParser.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public class RewindingImageTypeParser implements ImageTypeParser {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public RewindingImageTypeParser(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        BufferedStream bufferedStream = null;
        try {
            // Rewinding before reading lets the parser start at the file's first byte, whatever
            // earlier reads left behind.
            final ParcelFileDescriptor pfd = rewinder.rewindAndGet();
            final FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
            bufferedStream = new BufferedStream(fis, byteArrayPool);
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                try {
                    // A close failure is swallowed so it cannot replace the parser's result or its
                    // exception.
                    bufferedStream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            // Rewinding again, even after a failed parse, leaves the descriptor at its start for
            // the next reader.
            rewinder.rewindAndGet();
        }
    }
}
