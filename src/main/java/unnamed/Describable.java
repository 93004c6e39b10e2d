/*
 * A single method that returns a one-line description of the object.
 */
package unnamed;

/** Something that says what it is in a line. */
public interface Describable {
    String describe();
}
