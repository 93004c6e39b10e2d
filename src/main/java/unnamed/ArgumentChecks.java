/*
 * Throws IllegalArgumentException with the given message when a precondition is false.
 */
package unnamed;

public final class ArgumentChecks {

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
