package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamLoader implements ResourceLoader<URL, InputStream> {


    public final ResourceLoader<ImageUrl, InputStream> loader;


    public UrlStreamLoader(ResourceLoader<ImageUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(URL url) {
        return true;
    }

    @Override
    public ResourceLoader.LoadSpec<InputStream> buildLoadData(URL url, int width, int height, LoadOptions options) {
        return loader.buildLoadData(new ImageUrl(url), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from {@link URL}s.
     */
    public static class Factory implements Mapper<URL, InputStream> {

        @Override
        public ResourceLoader<URL, InputStream> build(MultiLoaderFactory multiFactory) {
            return new UrlStreamLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }

    }
}
