/*
 * A one-method contract: implementers supply onStart.
 */
package unnamed;

/** Something that follows its screen's lifecycle. */
public interface LifecycleOwner2 {

    void onStart();
}
