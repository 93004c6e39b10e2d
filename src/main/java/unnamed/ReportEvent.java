/*
 * An immutable value object. Both fields are fixed in the constructor.
 */
package unnamed;

/** A report of the chain for the app's event bus: its kind and text. */
public class ReportEvent {

    public final int type;
    public final String message;

    public ReportEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
