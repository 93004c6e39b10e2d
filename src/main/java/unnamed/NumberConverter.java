/*
 * Returns Number inputs unchanged and parses anything else from its string form into a Double.
 */
package unnamed;

/** Reads a value as a number: a number as it is, a text parsed. */
public class NumberConverter implements Transformer {
    @Override
    public Object transform(Object obj) {
        if (obj instanceof Number) {
            return obj;
        }
        try {
            // Null stays null, unparsable text such as abc gives null, and 12 gives 12.0.
            return obj == null ? null : Double.valueOf(String.valueOf(obj));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
