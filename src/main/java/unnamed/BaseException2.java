/*
 * A checked exception built from a message, a cause, or both; callers must catch or declare it.
 */
package unnamed;

public class BaseException2 extends Exception {

    public BaseException2(String message) {
        super(message);
    }

    public BaseException2(Throwable cause) {
        super(cause);
    }

    public BaseException2(String message, Throwable cause) {
        super(message, cause);
    }
}
