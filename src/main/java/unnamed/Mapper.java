/*
 * Converts a MultiLoaderFactory into a ModelLoader from T to Y.
 */
package unnamed;

public interface Mapper<T, Y> {
    ModelLoader<T, Y> convert(MultiLoaderFactory multiFactory);
}
