/*
 * Marker interface that adds no members of its own to LifecycleOwner2.
 */
package unnamed;

public interface Decoder extends LifecycleOwner2 {
}
