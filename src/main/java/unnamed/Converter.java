/*
 * Declares a conversion from a Resource of one type parameter to a Resource of another, given
 * Options.
 */
package unnamed;

public interface Converter<Z, R> {
    Resource<R> convert(Resource<Z> resource, Options options);
}
