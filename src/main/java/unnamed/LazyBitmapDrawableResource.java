/*
 * Wraps a bitmap resource so that size, recycle and class questions go to the bitmap, while the
 * drawable itself is built only in get.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A bitmap resource shown as a drawable, made when it is asked for. */
public final class LazyBitmapDrawableResource implements DecodeResult<BitmapDrawable> {

    public final Resources resources;
    public final DecodeResult<Bitmap> bitmapResource;

    public LazyBitmapDrawableResource(Resources resources, DecodeResult<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    public static DecodeResult<BitmapDrawable> obtain(Resources resources, DecodeResult<Bitmap> bitmapResource) {
        // A null bitmap resource yields null instead of a wrapper, so callers must check the
        // result.
        return bitmapResource == null ? null : new LazyBitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public BitmapDrawable get() {
        // Each call makes a new BitmapDrawable around the same bitmap, with its density taken from
        // the given resources.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The reported size is the bitmap's own, since the drawable adds no pixel memory of its
        // own.
        return bitmapResource.getSize();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
