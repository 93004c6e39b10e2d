/*
 * Implemented by memory-cache values so the cache can weigh each one by its size in bytes.
 */
package unnamed;

/** A value of the memory cache, weighed by its size in bytes. */
public interface CachedResource {

    int getSize();
}
