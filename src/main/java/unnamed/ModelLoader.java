/*
 * Contract for turning a model object at a requested size into a ResourceDescriber, which holds a
 * cache key and a DataFetcher. handles lets callers check a model before asking for its data.
 */
package unnamed;

/**
 * Turns a model (a file, a path, a uri, an url …) into the data that a picture is read from: the key
 * that it is cached under and the fetcher that reads it.
 */
public interface ModelLoader<Model, Data> {

    /**
     * May return null; MultiLoader then moves on to its next loader.
     */
    ResourceDescriber<Data> buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);

    /** The key of a model's data and the fetcher that reads it. */
    class ResourceDescriber<Data> {
        public final CacheKey sourceKey;
        public final DataFetcher<Data> fetcher;

        public ResourceDescriber(CacheKey sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
