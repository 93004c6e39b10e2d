/*
 * The values that an Encoder returns from getEncodeStrategy for given options.
 */
package unnamed;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
