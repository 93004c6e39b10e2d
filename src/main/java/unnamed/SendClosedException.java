/*
 * An unchecked exception, since it extends IllegalStateException; it carries only a message.
 */
package unnamed;

public final class SendClosedException extends IllegalStateException {

    public SendClosedException(String message) {
        super(message);
    }
}
