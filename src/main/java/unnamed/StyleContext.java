/*
 * The interface has a single method, so a lambda or method reference can stand in for the
 * drawable.
 */
package unnamed;

/** The drawable that an animation's contents draw in: a content asks it to draw again when it changes. */
public interface StyleContext {

    void invalidateSelf();
}
