/*
 * Reads the platform line separator once, when the class is initialized.
 */
package unnamed;

public final class Newlines {
    public static final String lineSeparator = System.getProperty("line.separator");
}
