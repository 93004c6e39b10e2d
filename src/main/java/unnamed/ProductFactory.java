/*
 * Builds an ImageLoader from whatever the public fields already hold, and creates a default only
 * for each field that is still null. The disk cache factory and the loader registry are filled in
 * first, because the Engine is given this factory itself. Both the memory cache size and the
 * bitmap pool size come from one MemorySizeCalculator, which is built on every call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/** Builds the image loader from what the modules set; what they leave unset gets its default. */
public class ProductFactory {

    public DiskCacheFactory diskCacheFactory;
    public EntryCache memoryCache;
    public BitmapPool bitmapPool;
    public Engine engine;
    public MultiLoaderFactory loaders;

    /**
     * Calling build a second time keeps every value that the first call set, since only null
     * fields are replaced.
     */
    public ImageLoader build(Context context) {
        if (diskCacheFactory == null) {
            diskCacheFactory = new ImageDiskCache(context);
        }
        if (loaders == null) {
            // SynchronizedPool(20) keeps at most 20 released instances for reuse. The entries
            // below map File, Uri, URL and ImageUrl models to InputStream loaders, in that order.
            loaders = new MultiLoaderFactory(new Pools.SynchronizedPool<>(20));
            loaders.entries.add(new MultiLoaderFactory.Entry<>(File.class, InputStream.class,
                    new FileModelLoader.InputStreamFileLoaderFactory()));
            loaders.entries.add(new MultiLoaderFactory.Entry<>(Uri.class, InputStream.class,
                    new VideoUriModelLoader.VideoUriLoaderFactory(context)));
            loaders.entries.add(new MultiLoaderFactory.Entry<>(URL.class, InputStream.class, new UrlStreamLoader.Factory()));
            loaders.entries.add(new MultiLoaderFactory.Entry<>(ImageUrl.class, InputStream.class, new StreamLoaderFactory()));
        }
        // The calculator is built even when both the memory cache and the pool are already set.
        MemorySizeCalculator calculator = new MemorySizeCalculator(new MemorySizeCalculator.Builder(context));
        if (memoryCache == null) {
            memoryCache = new EntryCache(calculator.memoryCacheSize);
        }
        if (bitmapPool == null) {
            bitmapPool = new LruBitmapPool(calculator.bitmapPoolSize);
        }
        if (engine == null) {
            // This comes after the defaults above, so the Engine sees a non-null disk cache
            // factory and loader registry through the factory.
            engine = new Engine(this, new ProductResult());
        }
        // The loader keeps the application context, not the one passed in, so an Activity given
        // here is not held by it.
        return new ImageLoader(context.getApplicationContext(), engine, bitmapPool, memoryCache);
    }
}
