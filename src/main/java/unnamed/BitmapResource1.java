/*
 * Wraps one non-null bitmap as a DecodeResult whose size is the bitmap's allocation byte count and
 * whose recycle hands the bitmap to its pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

/** A decoded bitmap, given back to its pool (when it has one) when it is recycled. */
public class BitmapResource1 implements DecodeResult<Bitmap> {

    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource1(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return BitmapUtils.sizeOf(bitmap);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public void recycle() {
        // Without a pool, recycle does nothing and the bitmap is left as it is.
        if (bitmapPool != null) {
            bitmapPool.put(bitmap);
        }
    }
}
