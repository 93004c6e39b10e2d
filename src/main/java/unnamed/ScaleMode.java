/*
 * Names two fitting choices for a picture: fit inside its target, or crop.
 */
package unnamed;

/** How a picture is fitted into its target size. */
public enum ScaleMode {
    FIT_INSIDE,
    CROP
}
