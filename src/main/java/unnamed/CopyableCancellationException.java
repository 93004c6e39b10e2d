/*
 * Cancellation exception that carries an optional BaseMarker reference and can make copies of
 * itself. Each copy keeps the same message and marker and records the original as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CopyableCancellationException extends CancellationException {
    /**
     * Passed unchanged into every copy; null when built through the single-argument constructor.
     */
    public final BaseMarker coroutine;

    public Throwable createCopy() {
        return createCopyWithCause();
    }

    public CopyableCancellationException(String message) {
        this(message, null);
    }

    public CopyableCancellationException(String message, BaseMarker coroutine) {
        super(message);
        this.coroutine = coroutine;
    }

    public CopyableCancellationException createCopyWithCause() {
        String message = getMessage();
        // A null message becomes an empty string so the copy gets a non-null message. initCause
        // then links the copy back to this instance, which works because the fresh exception has
        // no cause yet.
        if (message == null) {
            message = "";
        }
        CopyableCancellationException copyableCancellationException = new CopyableCancellationException(message, this.coroutine);
        copyableCancellationException.initCause(this);
        return copyableCancellationException;
    }
}
