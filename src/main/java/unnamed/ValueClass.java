/*
 * Declares a generic type with no fields or methods of its own.
 */
package unnamed;

public class ValueClass<T> {
}
