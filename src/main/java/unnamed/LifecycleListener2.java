/*
 * A lifecycle listener that ignores start and, on stop, calls onStart on the owner it is given.
 */
package unnamed;

/**
 * @see LifecycleListener
 */
public class LifecycleListener2 implements LifecycleListener {

    @Override
    public void onStart(LifecycleOwner2 lifecycle) {

    }

    @Override
    public void onStop(LifecycleOwner2 lifecycle) {
        lifecycle.onStart();
    }

}
