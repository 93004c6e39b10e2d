/*
 * Calls controller.load on whichever thread runs this Runnable. It holds no other state.
 */
package unnamed;

/** Loads a controller's position off the main thread. */
public final class TaskWrapper implements Runnable {

    public final AdController3 controller;

    public TaskWrapper(AdController3 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.load();
    }
}
