/*
 * Holds only the EventCallback interface, whose execute returns an object.
 */
package unnamed;

public class EventHost {
    public interface EventCallback {
        Object execute();
    }
}
