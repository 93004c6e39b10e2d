/*
 * A checked exception, so code that parses an APK must catch or declare it. It carries only a
 * message.
 */
package unnamed;

/** The APK's zip or signing block is not as the format says. */
public class ApkFormatException extends Exception {
    public ApkFormatException(String message) {
        super(message);
    }
}
