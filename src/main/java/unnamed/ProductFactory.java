package unnamed;

import android.content.Context;

/** Builds the image loader from what the modules set; what they leave unset gets its default. */
public class ProductFactory {

    public DiskCacheFactory diskCacheFactory;
    public EntryCache memoryCache;
    public BitmapPool bitmapPool;
    public Engine engine;

    public ImageLoader build(Context context) {
        if (diskCacheFactory == null) {
            diskCacheFactory = new DiskCacheFactory(context, "", 250L * 1024 * 1024);
        }
        MemorySizeCalculator calculator = new MemorySizeCalculator(new MemorySizeCalculator.Builder(context));
        if (memoryCache == null) {
            memoryCache = new EntryCache(calculator.memoryCacheSize);
        }
        if (bitmapPool == null) {
            bitmapPool = new LruBitmapPool(calculator.bitmapPoolSize);
        }
        if (engine == null) {
            engine = new Engine(this, new ProductResult());
        }
        return new ImageLoader(context.getApplicationContext(), engine, bitmapPool, memoryCache);
    }
}
