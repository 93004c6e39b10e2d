/*
 * The constructor ignores its marker argument, and the class keeps no state.
 */
package unnamed;

/** The event tracker that a holder keeps as its one instance. */
public final class EventTracker2 {

    public EventTracker2(Object marker) {
    }
}
