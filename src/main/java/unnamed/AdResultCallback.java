/*
 * Declares an empty interface with no methods, so types can only implement it as a marker.
 */
package unnamed;

public interface AdResultCallback {
}
