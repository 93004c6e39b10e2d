/*
 * Holds only the MergeMode enum; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** How the trim paths of a shape group apply to its paths. */
public final class ShapeMergeConfig {

    private ShapeMergeConfig() {
    }

    public enum MergeMode {
        /** Each path is trimmed on its own. */
        SIMULTANEOUSLY,
        /** The paths are trimmed as one. */
        INDIVIDUALLY
    }
}
