/*
 * A marker interface over element type E that declares no methods.
 */
package unnamed;

public interface InboundIterator<E> {
}
