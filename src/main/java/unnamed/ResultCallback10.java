package unnamed;

/**
 * Receives a result.
 *
 * @param <T> The type of the result.
 */
public interface ResultCallback10<T> {
  /**
   * Called with the result.
   *
   * @param provider The result.
   */
  void onResult(T provider);
}
