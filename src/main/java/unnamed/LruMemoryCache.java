/*
 * Sizes each entry by getByteCount, which turns the platform LruCache's limit into a limit in
 * bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Keeps decoded pictures in memory up to the given number of bytes; the least recently used go first. */
public class LruMemoryCache extends LruCache<String, Bitmap> {

    public LruMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
