/*
 * report has an empty body, so calling it changes nothing.
 */
package unnamed;

/**
 * The hook that an error passes through before its caller logs it; nothing is sent.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report() {
    }
}
