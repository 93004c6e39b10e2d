/*
 * Holds the Throwable behind a failed load, not checked for null.
 */
package unnamed;

/** Why a picture could not be loaded. */
public final class FailReason {
    public final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }
}
