/*
 * Supplies StreamLoader instances that map ImageUrl models to InputStream data, and every loader
 * it creates shares one KeyedHolder.
 */
package unnamed;

import java.io.InputStream;

public class StreamLoaderFactory implements Mapper<ImageUrl, InputStream> {

    /**
     * Built once per factory with 500L and passed to each loader that convert returns.
     */
    public final KeyedHolder<ImageUrl, ImageUrl> cache = new KeyedHolder<>(500L);

    @Override
    public ModelLoader<ImageUrl, InputStream> convert(MultiLoaderFactory factory) {
        return new StreamLoader(cache);
    }
}
