/*
 * Contract for a cache that frees memory at a level the caller passes, with a nested type for
 * handling entries that leave it.
 */
package unnamed;

/**
 * A memory cache that gives memory back when the system asks for it.
 */
public interface MemoryTrimmable {

    void trimMemory(int level);

    /** Told of each entry that leaves the cache. */
    interface ResourceDescriber {
    }
}
