/*
 * Implements Marker3 with no members of its own, so instances only carry that type.
 */
package unnamed;

public class EmptyMarker3 implements Marker3 {
}
