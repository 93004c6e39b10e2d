package unnamed;

import java.util.NoSuchElementException;

/**
 * Unchecked, and catchable as a NoSuchElementException.
 */
public final class ReceiveClosedException extends NoSuchElementException {

    public ReceiveClosedException(String message) {
        super(message);
    }
}
