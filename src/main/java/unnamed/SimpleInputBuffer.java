/*
 * An InputBuffer subclass that adds nothing of its own.
 */
package unnamed;

public class SimpleInputBuffer extends InputBuffer {
}
