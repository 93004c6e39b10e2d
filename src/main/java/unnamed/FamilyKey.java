/*
 * A mutable pair of one type, family and style, both unset until assigned.
 */
package unnamed;

/** The key of a font: its family and style. */
public class FamilyKey<T> {

    public T family;
    public T style;
}
