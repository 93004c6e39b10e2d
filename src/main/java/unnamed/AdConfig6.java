/*
 * Wraps one Bitmap as a ResourceHandle: get returns that bitmap, getSize asks BitmapUtils.sizeOf,
 * and recycle is empty, so releasing the handle leaves the bitmap untouched.
 */
package unnamed;

import android.graphics.Bitmap;

public final class AdConfig6 implements ResourceHandle<Bitmap> {
    public final Bitmap bitmap;

    public AdConfig6(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return BitmapUtils.sizeOf(this.bitmap);
    }

    @Override
    public void recycle() {
    }
}
