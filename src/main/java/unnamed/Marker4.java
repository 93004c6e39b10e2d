/*
 * Empty interface; implementers gain the type but no methods.
 */
package unnamed;

public interface Marker4 {
}
