/*
 * Holds a Builder's parts in final fields that ImageLoader2 and ImageLoaderEngine read: the
 * caches, downloader, decoder, the two executors and the default display options. The constructor
 * copies the builder's values as they are, so any part left null stays null here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Executor;

/** The picture loader's settings: its caches, downloader, decoder, executors and default options. */
public final class ImageLoaderConfiguration {

    public final Resources resources;
    public final LruDiskCache diskCache;
    public final LruMemoryCache memoryCache;
    public final BaseImageDownloader downloader;
    public final MemoryCacheHolder decoder;
    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;
    public final DisplayOptions defaultDisplayOptions;

    public ImageLoaderConfiguration(Builder builder, Object unused) {
        // Resources come from the builder's application context.
        this.resources = builder.context.getResources();
        this.diskCache = builder.diskCache;
        this.memoryCache = builder.memoryCache;
        this.downloader = builder.downloader;
        // The builder's memoryCacheHolder becomes the decoder that ImageLoader2 calls to turn a
        // stream into a bitmap of the target size.
        this.decoder = builder.memoryCacheHolder;
        this.taskExecutor = builder.taskExecutor;
        // Runs tasks whose file is already on disk; see ImageLoaderEngine.submit.
        this.taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        // Used by display whenever a call passes no options, so it must be set for such calls.
        this.defaultDisplayOptions = builder.defaultDisplayImageOptions;
    }

    public static class Builder {
        public final Context context;
        public LruDiskCache diskCache;
        public DiskFileNameGenerator diskCacheFileNameGenerator;
        public LruMemoryCache memoryCache;
        public BaseImageDownloader downloader;
        public MemoryCacheHolder memoryCacheHolder;
        public Executor taskExecutor;
        public Executor taskExecutorForCachedImages;
        public boolean customExecutor;
        public boolean customExecutorForCachedImages;
        /**
         * FIFO unless it is changed.
         */
        public ExecutorMode tasksProcessingType = ExecutorMode.FIFO;
        public DisplayOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            // Keeps the application context, so the configuration holds no activity.
            this.context = context.getApplicationContext();
        }
    }
}
