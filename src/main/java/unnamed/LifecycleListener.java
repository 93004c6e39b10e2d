/*
 * Callbacks that receive the owner when it starts and when it stops.
 */
package unnamed;

public interface LifecycleListener {

    void onStart(LifecycleOwner2 owner);
    void onStop(LifecycleOwner2 owner);


}
