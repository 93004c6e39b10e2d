/*
 * A checked exception whose constructors pass the message, the cause or both straight to
 * Exception.
 */
package unnamed;

public class BaseException3 extends Exception {

    public BaseException3(String message) {
        super(message);
    }

    public BaseException3(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException3(Throwable cause) {
        super(cause);
    }
}
