/*
 * Reads a bitmap and its header facts from one source. ParcelSource works over a file descriptor.
 * Each call rewinds it through the rewinder, so decoding, type detection and orientation reading
 * all start at offset zero. Type and orientation try the parser list in order through
 * ImageUtilsKt, and the array pool is handed to the readers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/** Reads a picture from its source: its pixels, its type and its orientation. */
public interface ImageDecoder {

    Bitmap decode(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    void close();

    final class ParcelSource implements ImageDecoder {
        public final ArrayPool pool;
        public final List<ImageHeaderParser> parsers;

        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelSource(ParcelFileDescriptor parcelFileDescriptor,
                            List<ImageHeaderParser> parsers,
                            ArrayPool pool) {
            // A null pool or parser list fails here with this message, not at first use.
            this.pool = Objects.<ArrayPool>requireNonNull(pool, "Argument must not be null");
            this.parsers = Objects.<List<ImageHeaderParser>>requireNonNull(parsers, "Argument must not be null");
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Rewinds first, because an earlier header read leaves the descriptor past its start;
            // the null argument means no padding rect.
            return BitmapFactory.decodeFileDescriptor(
                    rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Each parser is asked in turn; the first type other than UNKNOWN wins.
            return ImageUtilsKt.parseImageType(parsers,
                    new RewindingImageTypeParser(rewinder, pool));
        }

        @Override
        public int getOrientation() throws IOException {
            // Returns the first orientation other than -1, or -1 when no parser knows.
            return ImageUtilsKt.getParserIndex(parsers,
                    new OrientationReader(rewinder, pool));
        }

        @Override
        public void close() {
            // ignored
        }
    }
}
