/*
 * Exception for load failures that passes a message, a cause, or both unchanged to the matching
 * BaseException2 constructor.
 */
package unnamed;

public class LoadException extends BaseException2{

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
