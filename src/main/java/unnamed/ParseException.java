/*
 * Exception whose three constructors pass a message, a cause, or both directly to BaseException3.
 */
package unnamed;

public class ParseException extends BaseException3 {
    public ParseException(String str) {
        super(str);
    }

    public ParseException(String str, Throwable th) {
        super(str, th);
    }

    public ParseException(Throwable th) {
        super(th);
    }
}
