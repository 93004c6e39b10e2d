/*
 * Keeps bitmaps in insertion order with a running byte total. put appends a bitmap and trims from
 * the front, getDirty takes the newest exact match or creates a new bitmap, and get erases its
 * result to transparent. Every list and size change happens under the object's lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps bitmaps that are no longer shown, up to a size in bytes, and hands them out again for the same
 * width, height and config; the oldest go first.
 */
public class LruBitmapPool implements BitmapPool {

    public final List<Bitmap> bitmaps = new ArrayList<>();
    public final long maxSize;
    public long currentSize;

    public LruBitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        int size = BitmapUtils.sizeOf(bitmap);
        // Recycled, immutable or oversized bitmaps are recycled at once instead of pooled, so a
        // caller must not use a bitmap after passing it here.
        if (bitmap.isRecycled() || !bitmap.isMutable() || size > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.add(bitmap);
        currentSize += size;
        trimToSize(maxSize);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = getDirty(width, height, config);
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }

    @Override
    public synchronized Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Scans from the end, so the most recently pooled match is reused first.
        for (int i = bitmaps.size() - 1; i >= 0; i--) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(i);
                currentSize -= BitmapUtils.sizeOf(bitmap);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
        trimToSize(0);
    }

    @Override
    public void trimMemory(int level) {
        // Example: level 40 or above empties the pool; levels 20 to 39, and exactly 15, trim it to
        // maxSize / 2; other levels, such as 10, leave it as it is.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            trimToSize(maxSize / 2);
        }
    }

    public synchronized void trimToSize(long size) {
        // Evicts from the front, oldest first, and recycles each bitmap until the total fits.
        while (currentSize > size && !bitmaps.isEmpty()) {
            Bitmap removed = bitmaps.remove(0);
            currentSize -= BitmapUtils.sizeOf(removed);
            removed.recycle();
        }
    }
}
