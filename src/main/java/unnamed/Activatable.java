/*
 * Read-only: it offers no way to change either value.
 */
package unnamed;

/** A state that is active or not, and holds the list that it stands on. */
public interface Activatable {

    boolean isActive();

    BaseHandle getTarget();
}
