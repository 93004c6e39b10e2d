/*
 * Holds one mutable int index, zero until a caller sets it.
 */
package unnamed;

/** A task that knows its place among the tasks of its zone. */
public class IndexedTask {
    public int index;
}
