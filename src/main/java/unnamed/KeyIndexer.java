/*
 * Declares a single lookup that maps a string key to an int index.
 */
package unnamed;

public interface KeyIndexer {
    int indexOf(String key);
}
