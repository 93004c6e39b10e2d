/*
 * Narrows the Resource contract so that get() is typed to the resource's own value type.
 */
package unnamed;

/** A resource that a decoder or a transformation gives: its value is of its own type. */
public interface DecodeResult<T> extends Resource<T> {

    @Override
    T get();
}
