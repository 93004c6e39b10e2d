/*
 * Serves two roles, chosen by the constructor. The one-argument constructor makes a model loader:
 * buildLoadData turns an ImageUrl into a ResourceDescriber that pairs an ObjectKey with a
 * UrlFetcher, swapping the url for an equal one the cache already holds. The three-argument
 * constructor makes a decoder: decode wraps a stream in an ImageDecoder that rewinds to a mark
 * before each read, and load reads the bounds first, picks a power-of-two sample size, then
 * decodes the pixels. Each constructor fills only its own fields and leaves the other role's
 * fields null. The fetcher opens an HTTP connection with short timeouts and hands the body to its
 * callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Loads the stream of a picture's web address, keeping one address object per model in its cache. Made
 * with header parsers and pools, it decodes a picture's stream or reader down to the asked size.
 */
public class StreamLoader implements ModelLoader<ImageUrl, InputStream> {

    /** The decoding callbacks when there are none. */
    public static final Object DEFAULT = new Object();

    /**
     * Null for an instance built with the three-argument constructor, and buildLoadData then skips
     * the lookup.
     */
    public final KeyedHolder<ImageUrl, ImageUrl> cache;
    /**
     * Set only by the three-argument constructor, like the two pools below. The cache constructor
     * leaves all three null.
     */
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;

    public StreamLoader(KeyedHolder<ImageUrl, ImageUrl> cache) {
        this.cache = cache;
        this.parsers = null;
        this.arrayPool = null;
        this.bitmapPool = null;
    }

    public StreamLoader(List<ImageHeaderParser> parsers, ArrayPool arrayPool, BitmapPool bitmapPool) {
        this.cache = null;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
    }

    /** Decodes the reader's picture, sampled down by powers of two while it stays at least the asked size. */
    public DecodeResult<Bitmap> load(ImageDecoder reader, int width, int height, Options options, Object callbacks)
            throws IOException {
        // The first pass uses inJustDecodeBounds, so BitmapFactory fills only outWidth and
        // outHeight and allocates no pixels. The picture's size is then known before the real
        // decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        reader.decode(bounds);
        int sample = 1;
        // Doubles the sample while the next halving still meets both asked sizes. For a 4000x3000
        // picture asked at 900x700: 2000x1500 passes, so sample becomes 2; 1000x750 passes, so it
        // becomes 4; 500 is less than 900, so the loop stops with a 1000x750 decode. A width or
        // height of zero or less leaves the sample at 1.
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width
                && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        // The second pass decodes the pixels. BitmapFactory gives null when the data cannot be
        // decoded, and load returns that null instead of a resource.
        Bitmap bitmap = reader.decode(decode);
        return bitmap == null ? null : new BitmapResource1(bitmap, bitmapPool);
    }

    public DecodeResult<Bitmap> decode(InputStream stream, int width, int height, Options options, Object callbacks)
            throws IOException {
        // Both passes read the same bytes, so the stream must support reset. A stream without mark
        // support is wrapped in a BufferedInputStream.
        InputStream in = stream.markSupported() ? stream : new BufferedInputStream(stream);
        // Marks 5 MiB ahead. A reset after reading past that many bytes can fail with an
        // IOException.
        in.mark(5 * 1024 * 1024);
        return load(new ImageDecoder() {
            @Override
            public Bitmap decode(BitmapFactory.Options decodeOptions) throws IOException {
                // Rewinds to the mark, so each decode pass starts from the first byte.
                in.reset();
                return BitmapFactory.decodeStream(in, null, decodeOptions);
            }

            @Override
            public ImageHeaderParser.ImageType getImageType() throws IOException {
                // Rewinds again, so the header parsers also read from the start of the stream.
                in.reset();
                return ImageUtilsKt.parseImageType(parsers, parser -> parser.getType(in));
            }

            @Override
            public int getOrientation() {
                return -1;
            }

            @Override
            public void close() {
            }
        }, width, height, options, callbacks);
    }

    @Override
    public ResourceDescriber<InputStream> buildLoadData(Object model, int width, int height, Options options) {
        ImageUrl url = (ImageUrl) model;
        if (cache != null) {
            // Width and height are pinned at 0, so one entry serves every requested size.
            Key<ImageUrl> key = new Key<>(url, 0, 0);
            ImageUrl cached = cache.store.get(key);
            // On a miss the url is stored; on a hit the stored instance replaces it. Equal urls
            // therefore end up as one shared object.
            if (cached == null) {
                cache.store.put(key, url);
            } else {
                url = cached;
            }
        }
        // The ObjectKey identifies the request by its url. The UrlFetcher reads the network only
        // when the load runs it.
        return new ResourceDescriber<>(new ObjectKey(url), new UrlFetcher(url));
    }

    @Override
    public boolean handles(Object model) {
        // Every model is accepted, but buildLoadData casts the model to ImageUrl, so any other
        // type throws a ClassCastException there.
        return true;
    }

    /** Reads an address over http. */
    public static class UrlFetcher implements DataFetcher<InputStream> {
        public final ImageUrl url;
        /**
         * Kept so that cleanup can disconnect it. It is null until loadData opens it.
         */
        public HttpURLConnection connection;
        public InputStream stream;

        public UrlFetcher(ImageUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, Callback<? super InputStream> callback) {
            try {
                connection = (HttpURLConnection) url.url.openConnection();
                // Both timeouts are 2.5 seconds. A slow server ends in a timeout exception, which
                // is reported through onLoadFailed.
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                int status = connection.getResponseCode();
                // Any status outside 200–299 fails: 404/100 is 4 and 304/100 is 3, neither of
                // which is 2.
                if (status / 100 != 2) {
                    throw new IOException("Http request failed with status code: " + status);
                }
                stream = connection.getInputStream();
                // The stream is handed over still open. cleanup ends it by disconnecting.
                callback.onDataReady(stream);
            } catch (IOException | RuntimeException e) {
                // Runtime errors from the connection are reported the same way as IO errors.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Null when loadData never ran, or when openConnection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE marks the data as fetched over the network.
            return DataSource.REMOTE;
        }
    }
}
