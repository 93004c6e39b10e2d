/*
 * Implementers receive the config answer through the one method below, named as it stands.
 */
package unnamed;

/** Told when the daily config fetch has an answer. */
public interface DataListener {
    void ResourceDescriber(DataProvider data);
}
