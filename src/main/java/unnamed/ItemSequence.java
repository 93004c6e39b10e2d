/*
 * Marker interface that combines ContextHolder and SendChannel for elements of type E and adds no
 * members of its own.
 */
package unnamed;

public interface ItemSequence<E> extends ContextHolder, SendChannel<E> {
}
