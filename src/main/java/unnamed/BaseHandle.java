/*
 * Subclasses supply self(); getTarget hands back whatever self() returns.
 */
package unnamed;

/** The head of a list that stands as a state of its own: its list is itself. */
public abstract class BaseHandle {

    public abstract BaseHandle self();

    public BaseHandle getTarget() {
        return self();
    }
}
