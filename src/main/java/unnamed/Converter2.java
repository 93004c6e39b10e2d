/*
 * Generic contract that converts an object to T, given a Decoder3 for T.
 */
package unnamed;

public interface Converter2<T> {
    T convert(Object obj, Decoder3<T> decoder);
}
