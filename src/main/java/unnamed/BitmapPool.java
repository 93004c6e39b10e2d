/*
 * Contract for a Bitmap pool: callers return bitmaps with put, request them by two ints and a
 * Bitmap.Config, and release pooled memory on demand.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    Bitmap getDirty(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int i);

    Bitmap get(int i, int i2, Bitmap.Config config);
}
