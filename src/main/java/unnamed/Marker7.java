/*
 * Empty interface with no methods; classes implement it only as a type tag.
 */
package unnamed;

public interface Marker7 {
}
