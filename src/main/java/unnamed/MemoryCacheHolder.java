/*
 * Decodes a picture from a stream into a bitmap that is shrunk by a power-of-two sample, so it
 * stays no smaller than the requested size. The stream is read fully into memory once. It is then
 * decoded twice: first for its bounds only, then for its pixels at the chosen sample.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes a picture's stream, sampled down to the target size. */
public class MemoryCacheHolder {

    public final boolean loggingEnabled;

    public MemoryCacheHolder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public Bitmap decode(InputStream in, ImageSize target) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[32 * 1024];
        // Copies the whole stream in 32 KiB chunks, because both decode passes need the same bytes
        // and a stream can't be read twice.
        for (int read; (read = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        byte[] data = bytes.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        // Doubles the sample while halving once more would still leave both sides at least the
        // target. For example, 4000x3000 to a 1000x700 target: 2000x1500 passes, 1000x750 passes
        // and 500x375 fails, so sample is 4. A zero or negative target keeps sample at 1.
        while (target.width > 0 && target.height > 0 && options.outWidth / (sample * 2) >= target.width
                && options.outHeight / (sample * 2) >= target.height) {
            sample *= 2;
        }
        // Clears the bounds-only flag so the second pass returns pixels instead of only sizes.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
