/*
 * A single hook, initialize, that an implementer runs to prepare itself.
 */
package unnamed;

/** A resource that prepares itself before it is shown. */
public interface Initializer2 {

    void initialize();
}
