/*
 * Callback with a single method that receives a ConfigHolder3.
 */
package unnamed;

/** Told when the config sync has an answer. */
public interface PageListener {
    void ResourceDescriber(ConfigHolder3 info);
}
