package unnamed;

/**
 * Creates a {@link Resource} for values of type {@code T}.
 *
 * @param <T> The type of value handled by this describer.
 */
public interface ResourceDescriber<T> {
  /**
   * The class of value this describer handles.
   */
  Class<T> getResourceClass();

  /**
   * Returns a {@link Resource} for the given value.
   */
  Resource<T> transform(T toTranscode);
}
