/*
 * Maps null to null, and any other value to String.valueOf's text.
 */
package unnamed;

/** Reads a value as text. */
public class StringConverter implements Transformer {
    @Override
    public Object transform(Object obj) {
        return obj == null ? null : String.valueOf(obj);
    }
}
