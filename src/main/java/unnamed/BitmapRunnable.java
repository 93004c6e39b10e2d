/*
 * Holds a loader, a bitmap and a target until run, then lets the loader fit the bitmap into the
 * target; posting it to a thread is up to the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a loaded picture in its view, on the main thread. */
public final class BitmapRunnable implements Runnable {
    public final ImageViewLoader loader;
    public final Bitmap bitmap;
    public final ImageView target;

    public BitmapRunnable(ImageViewLoader loader, Bitmap bitmap, ImageView target) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.target = target;
    }

    @Override
    public void run() {
        loader.fitBitmap(bitmap, target);
    }
}
