/*
 * Empty generic marker interface whose type parameter R is bounded only by Object.
 */
package unnamed;

public interface GenericMarker<R extends Object> {
}
