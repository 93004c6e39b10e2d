/*
 * Decodes images from a ParcelFileDescriptor by wrapping it in an ImageDecoder.ParcelSource and
 * handing it to StreamLoader.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Objects;

public final class ParcelFileDecoder implements StreamDecoder {

    public final StreamLoader loader;

    public ParcelFileDecoder(StreamLoader load) {
        loader = load;
    }

    @Override
    public boolean canDecode(Object source, Options options) throws IOException {
        // Accepts every source and option set as long as loader is non-null; requireNonNull throws
        // NullPointerException otherwise.
        Objects.requireNonNull(loader);
        return true;
    }

    @Override
    public DecodeResult decode(Object source,
                               int outType,
                               int outWidth,
                               Options options) throws IOException {
        // The cast throws ClassCastException for anything but a ParcelFileDescriptor. The loader's
        // parsers and arrayPool are passed into the new source.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        return loader.load(new ImageDecoder.ParcelSource(descriptor, loader.parsers, loader.arrayPool), outType, outWidth, options, StreamLoader.DEFAULT);
    }

}
