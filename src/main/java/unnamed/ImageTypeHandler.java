/*
 * Merges the NestedScrollCallback and ImageStreamParser contracts into one type without adding
 * members.
 */
package unnamed;

public interface ImageTypeHandler extends NestedScrollCallback, ImageStreamParser {
}
