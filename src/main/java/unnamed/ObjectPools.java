/*
 * Sends bitmaps that leave the memory cache to a BitmapPool through its Recycler.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Takes the bitmaps that leave the memory cache into the bitmap pool, so that later decodes reuse them.
 */
public class ObjectPools implements MemoryTrimmable.ResourceDescriber {

    public final Recycler resourceRecycler;

    public ObjectPools(BitmapPool bitmapPool) {
        resourceRecycler = new Recycler(bitmapPool);
    }

    public static final class Recycler {
        public final BitmapPool bitmapPool;

        public Recycler(BitmapPool bitmapPool) {
            this.bitmapPool = bitmapPool;
        }

        public void recycle(CachedResource resource, boolean evicted) {
            // Only a ResourceHandle holding a Bitmap goes to the pool. Anything else is dropped
            // here, whatever the evicted flag says.
            if (resource instanceof ResourceHandle && ((ResourceHandle<?>) resource).get() instanceof Bitmap) {
                bitmapPool.put((Bitmap) ((ResourceHandle<?>) resource).get());
            }
        }
    }
}
