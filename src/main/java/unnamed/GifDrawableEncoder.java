/*
 * Saves a decoded GIF by copying the raw byte buffer held by its frame loader straight into the
 * target file, rather than re-encoding frames.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements Encoder<GifDrawable> {
    @Override
    public boolean encode(Object data, File file, Options options) {
        // The argument must be a DecodeResult wrapping a GifDrawable, or these casts throw
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((DecodeResult) data).get();
        try {
            BufferFileWriter.writeToFile(drawable.state.frameLoader.getBuffer(), file);
            return true;
        } catch (IOException e) {
            // Any write failure yields false, whatever the log level.
            if (Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            return false;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }
}
