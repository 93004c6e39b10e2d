/*
 * Adapts URL models to a loader for ImageUrl. buildLoadData wraps the URL in an ImageUrl and
 * delegates with the same size and options. Factory obtains the ImageUrl-to-InputStream loader
 * from a MultiLoaderFactory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamLoader implements ModelLoader<URL, InputStream> {


    public final ModelLoader<ImageUrl, InputStream> loader;


    public UrlStreamLoader(ModelLoader<ImageUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(Object url) {
        // Accepts every model, so a model that is not a URL fails the cast in buildLoadData with a
        // ClassCastException.
        return true;
    }

    @Override
    public ModelLoader.ResourceDescriber<InputStream> buildLoadData(Object url, int width, int height, Options options) {
        return loader.buildLoadData(new ImageUrl((URL) url), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from {@link URL}s.
     */
    public static class Factory implements Mapper<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> convert(MultiLoaderFactory multiFactory) {
            return new UrlStreamLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }

    }
}
