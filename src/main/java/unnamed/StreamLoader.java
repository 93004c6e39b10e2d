package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** Loads the stream of a picture's web address, keeping one address object per model in its cache. */
public class StreamLoader implements ModelLoader<ImageUrl, InputStream> {

    public final KeyedHolder<ImageUrl, ImageUrl> cache;

    public StreamLoader(KeyedHolder<ImageUrl, ImageUrl> cache) {
        this.cache = cache;
    }

    @Override
    public ResourceDescriber<InputStream> buildLoadData(Object model, int width, int height, Options options) {
        ImageUrl url = (ImageUrl) model;
        if (cache != null) {
            Key<ImageUrl> key = new Key<>(url, 0, 0);
            ImageUrl cached = cache.store.get(key);
            if (cached == null) {
                cache.store.put(key, url);
            } else {
                url = cached;
            }
        }
        return new ResourceDescriber<>(new ObjectKey(url), new UrlFetcher(url));
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    /** Reads an address over http. */
    public static class UrlFetcher implements DataFetcher<InputStream> {
        public final ImageUrl url;
        public HttpURLConnection connection;
        public InputStream stream;

        public UrlFetcher(ImageUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, Callback<? super InputStream> callback) {
            try {
                connection = (HttpURLConnection) url.url.openConnection();
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    throw new IOException("Http request failed with status code: " + status);
                }
                stream = connection.getInputStream();
                callback.onDataReady(stream);
            } catch (IOException | RuntimeException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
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
            return DataSource.REMOTE;
        }
    }
}
