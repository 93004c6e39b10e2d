package unnamed;

import java.io.InputStream;

public class StreamLoaderFactory implements Mapper<Model, InputStream> {

    /**
     * Every StreamLoader made by convert shares this one cache instance.
     */
    public final KeyedHolder<Model, Model> cache = new KeyedHolder<>(500L);

    @Override
    public ModelLoader<Model, InputStream> convert(MultiLoaderFactory factory) {
        return new StreamLoader(cache);
    }
}
