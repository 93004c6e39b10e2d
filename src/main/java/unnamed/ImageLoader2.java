package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Loads pictures by their address off the main thread, keeps them in memory, hands them back on it. */
public class ImageLoader2 {
    private static volatile ImageLoader2 instance;

    public ImageLoaderConfig configuration;
    public final LruCache<String, Bitmap> memoryCache = new LruCache<>(32);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void displayImage(String url, ImageViewAware target, DisplayOptions options, ImageLoadListener listener, Object progressListener) {
        fetch(url, options, listener, null);
    }

    public void load(String url, ImageView imageView, DisplayOptions options) {
        fetch(url, options, null, imageView);
    }

    private void fetch(String url, DisplayOptions options, ImageLoadListener listener, ImageView imageView) {
        Bitmap cached = TextUtils.isEmpty(url) ? null : memoryCache.get(url);
        if (cached != null) {
            deliver(url, cached, null, listener, imageView);
            return;
        }
        TaskExecutor.add(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            if (bitmap != null && (options == null || options.cacheInMemory)) {
                memoryCache.put(url, bitmap);
            }
            deliver(url, bitmap, error, listener, imageView);
        });
    }

    private void deliver(String url, Bitmap bitmap, Throwable error, ImageLoadListener listener, ImageView imageView) {
        main.post(() -> {
            View view = imageView;
            if (bitmap == null) {
                if (listener != null) {
                    listener.onLoadingFailed(url, view, new FailReason(error));
                }
                return;
            }
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            if (listener != null) {
                listener.onLoadingComplete(url, view, bitmap);
            }
        });
    }
}
