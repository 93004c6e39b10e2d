/*
 * Image loading pipeline. load checks the memory cache by model and size; on a miss it runs decode
 * on one of three worker threads and posts the outcome to the main looper. decode opens the model
 * twice: once to read its bounds, and once to decode with a power-of-two sample size into a pooled
 * bitmap. open maps the model to a resource, a file, a downloaded file or a uri, and reads it
 * through fetch, which asks the registered model loaders. download stores http content in the disk
 * cache directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures: from the memory cache when it holds them, else on a worker thread from the model (a
 * resource id, a file, a path, a uri or an http url, kept in the disk cache), read through the registered
 * model loaders, decoded down to the asked size into a bitmap from the pool, and handed back on the main
 * thread.
 */
public class Engine {

    public interface Callback {
        void onReady(Bitmap bitmap);

        void onFailed();
    }

    public final ProductFactory builder;
    public final ProductResult options;
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Engine(ProductFactory builder, ProductResult options) {
        this.builder = builder;
        this.options = options;
    }

    public void load(Context context, Object model, int width, int height, Callback callback) {
        // The cache key is the model plus both sizes, so the same picture at another size is a
        // separate entry.
        ObjectKey key = new ObjectKey(Arrays.asList(model, width, height));
        AdConfig6 cached = (AdConfig6) builder.memoryCache.get(key);
        if (cached != null) {
            // A cache hit calls back at once on the caller's thread, while a miss always calls
            // back later on the main thread.
            callback.onReady(cached.bitmap);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = decode(context, model, width, height);
            } catch (IOException | RuntimeException e) {
                // Any IO or runtime failure becomes a null bitmap, which ends in onFailed.
                bitmap = null;
            }
            // A bitmap whose size is not below the cache's maxSize is still delivered but is not
            // cached.
            if (bitmap != null && BitmapUtils.sizeOf(bitmap) < builder.memoryCache.maxSize) {
                builder.memoryCache.put(key, new AdConfig6(bitmap));
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onReady(result);
                } else {
                    callback.onFailed();
                }
            });
        });
    }

    public Bitmap decode(Context context, Object model, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions, which is why the stream is opened a second
        // time for the real decode.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, model, width, height)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.decodeFormat.config;
        decode.inMutable = true;
        int sample = 1;
        // Doubles the sample while the next halving still covers the target. For example,
        // 4000x3000 aimed at 500x500 goes to 2, then 4, and stops at 4 because 3000/8 = 375 is
        // below 500. A non-positive target keeps a sample of 1.
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width
                && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        decode.inSampleSize = sample;
        // Asks the pool for a bitmap at the sampled size, rounded up; for example, 3000 at sample
        // 4 gives (3000+3)/4 = 750.
        Bitmap reuse = builder.bitmapPool.getDirty((bounds.outWidth + sample - 1) / sample,
                (bounds.outHeight + sample - 1) / sample, decode.inPreferredConfig);
        decode.inBitmap = reuse;
        Bitmap bitmap;
        try (InputStream in = open(context, model, width, height)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        } catch (IllegalArgumentException e) {
            decode.inBitmap = null;
            try (InputStream in = open(context, model, width, height)) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
        }
        // A pooled bitmap that the decode did not use goes back to the pool; one that it did use
        // now belongs to the caller.
        if (bitmap != reuse) {
            builder.bitmapPool.put(reuse);
        }
        return bitmap;
    }

    public InputStream open(Context context, Object model, int width, int height) throws IOException {
        if (model instanceof Integer) {
            // Integer models are raw resource ids and bypass the loaders.
            return context.getResources().openRawResource((Integer) model);
        }
        // Non-Uri models, File included, are parsed from their string form only to read a scheme.
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(String.valueOf(model));
        String scheme = uri.getScheme();
        Object source;
        if (model instanceof File) {
            source = model;
        } else if (scheme == null) {
            // No scheme means a plain file path.
            source = new File(String.valueOf(model));
        } else if (scheme.equals("http") || scheme.equals("https")) {
            // http and https go through download first, so fetch later reads the cached File
            // rather than the network.
            source = download(uri.toString());
        } else if (scheme.equals("file")) {
            source = new File(uri.getPath());
        } else {
            source = uri;
        }
        InputStream in = fetch(source, width, height);
        // Only for uris of other schemes does the content resolver serve as a fallback when no
        // loader gives a stream.
        if (in == null && source == uri) {
            in = context.getContentResolver().openInputStream(uri);
        }
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        return in;
    }

    /** Reads a model's stream through the first registered loader that handles it; null when none does. */
    public InputStream fetch(Object model, int width, int height) throws IOException {
        // Loaders are looked up by the source's class. Loaders that do not handle the source, or
        // give no load data, are skipped.
        for (ModelLoader<?, ?> loader : builder.loaders.getModelLoaders(model.getClass())) {
            ModelLoader.ResourceDescriber<?> data =
                    loader.handles(model) ? loader.buildLoadData(model, width, height, new Options()) : null;
            if (data == null) {
                continue;
            }
            Object[] result = new Object[1];
            // The result is read as soon as loadData returns, so only a report made during that
            // call is seen.
            data.fetcher.loadData(Priority.NORMAL, new DataFetcher.Callback<Object>() {
                @Override
                public void onDataReady(Object stream) {
                    result[0] = stream;
                }

                @Override
                public void onLoadFailed(Exception e) {
                    result[0] = e;
                }
            });
            // A failure other than IOException is not thrown, and the loop moves on to the next
            // loader.
            if (result[0] instanceof IOException) {
                throw (IOException) result[0];
            }
            if (result[0] instanceof InputStream) {
                return (InputStream) result[0];
            }
        }
        return null;
    }

    public File download(String url) throws IOException {
        File directory = builder.diskCacheFactory.directory;
        // Names the file from the url's hash and length in hex; for example, hash 0x1a2b and
        // length 30 give "1a2b1e".
        File file = new File(directory, Integer.toHexString(url.hashCode()) + Integer.toHexString(url.length()));
        // An existing file counts as already downloaded and is reused.
        if (file.exists()) {
            return file;
        }
        directory.mkdirs();
        // Writes under a per-thread temporary name and renames at the end, so a partly written
        // file never has the final name.
        File partial = new File(directory, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
        // The URL object itself is read through the model loaders, at a size of 0x0.
        try (InputStream in = fetch(new URL(url), 0, 0); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        if (!partial.renameTo(file)) {
            throw new IOException("Cannot keep " + url);
        }
        return file;
    }
}
