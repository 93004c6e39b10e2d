package unnamed;

/**
 * Decodes an object of the specified type from a source object.
 *
 * @param <T> The type of object that will be decoded.
 */
public interface Decoder3<T> {

  /**
   * Returns {@code true} if this decoder can decode the given type, or {@code false} otherwise.
   *
   * @param type The type to check.
   */
  boolean handles(Class<?> type);

  /**
   * Decode an object from a source object.
   *
   * @param source The object to decode from.
   * @param type The desired type of the result.
   */
  T decode(Object source, Class<?> type) throws Exception;
}
