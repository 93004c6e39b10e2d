/*
 * Loads a picture by address in three tiers: the memory cache, keyed by address and target size,
 * then the disk cache file, then the downloader. Decoding and caching happen on the engine's
 * executors. The result goes to the view and listener on the main thread. configuration and engine
 * must be set before any display call; display throws IllegalStateException when configuration is
 * null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures by their address with the configuration that {@link ImageLoaderInitializer} sets: from
 * the memory cache, else on the engine's executors from the disk cache or the downloader, decoded to the
 * target size, and handed back on the main thread.
 */
public class ImageLoader2 {

    public static volatile ImageLoader2 instance;

    public ImageLoaderConfiguration configuration;
    public ImageLoaderEngine engine;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ImageLoader2 getInstance() {
        // Double-checked locking with the volatile field, so only one instance is ever created.
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void load(String url, ImageView view, DisplayOptions options) {
        // Uses the view's current size. Before layout this is 0 x 0, which ImageSize treats as the
        // picture's own size.
        display(url, view, new ImageSize(view.getWidth(), view.getHeight()), options, null);
    }

    public void displayImage(String url, ImageViewAware target, DisplayOptions options, ImageLoadListener listener,
            Object progressListener) {
        // Uses only the target's size and passes no view, so the bitmap reaches the listener
        // alone.
        display(url, null, target.size, options, listener);
    }

    public void display(String url, ImageView view, ImageSize size, DisplayOptions options, ImageLoadListener listener) {
        ImageLoaderConfiguration config = configuration;
        if (config == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // Null options fall back to the configuration's default display options.
        DisplayOptions display = options != null ? options : config.defaultDisplayOptions;
        // Example: url a.png at 200 x 100 gives the key a.png_200x100, so each size caches its own
        // decoded bitmap.
        String key = url + '_' + size.width + 'x' + size.height;
        Bitmap cached = display.cacheInMemory ? config.memoryCache.get(key) : null;
        if (cached != null) {
            // A memory hit is still posted to the main thread rather than handed back at once.
            deliver(url, view, cached, null, listener);
            return;
        }
        // Looked up on the calling thread; the returned file may not exist yet.
        File file = display.cacheOnDisk ? config.diskCache.get(url) : null;
        // Goes to the cached-images executor when the file already exists, and to the main task
        // executor otherwise.
        engine.submit(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                // An empty disk-cache slot is filled by downloading first, so the decode below
                // reads from disk.
                if (file != null && !file.exists()) {
                    try (InputStream in = config.downloader.getStream(url, null)) {
                        config.diskCache.save(url, in);
                    }
                }
                // Reads straight from the downloader when disk caching is off or the save left no
                // file.
                try (InputStream in = file != null && file.exists() ? new FileInputStream(file)
                        : config.downloader.getStream(url, null)) {
                    // A null stream leaves bitmap null, which counts as a failure with no error.
                    bitmap = in == null ? null : config.decoder.decode(in, size);
                }
            } catch (IOException | RuntimeException e) {
                // Caught IO and runtime errors become the failure reason passed to the listener.
                error = e;
            }
            // Only a successful decode enters the memory cache.
            if (bitmap != null && display.cacheInMemory) {
                config.memoryCache.put(key, bitmap);
            }
            deliver(url, view, bitmap, error, listener);
        }, file != null && file.exists());
    }

    public void deliver(String url, ImageView view, Bitmap bitmap, Throwable error, ImageLoadListener listener) {
        // Always posts, so setImageBitmap and the listener run on the main thread.
        handler.post(() -> {
            View target = view;
            // A null bitmap is a failure, and the view is left as it was.
            if (bitmap == null) {
                if (listener != null) {
                    listener.onLoadingFailed(url, target, new FailReason(error));
                }
                return;
            }
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
            if (listener != null) {
                listener.onLoadingComplete(url, target, bitmap);
            }
        });
    }
}
