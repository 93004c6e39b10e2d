/*
 * Cache subclass that holds a fixed maximum size and rejects zero or negative values when
 * constructed.
 */
package unnamed;

public class BoundedCache extends BaseCache {

  public final long maxSize;

  public BoundedCache(final long maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("Max size must be positive number!");
    }
    this.maxSize = maxSize;
  }
}
