/*
 * Timestamps a controller's load request.
 */
package unnamed;

/** A controller's load was asked for: its record takes the time of the request. */
public final class ReloadTask3 implements Runnable {

    public final ControllerListener listener;

    public ReloadTask3(ControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdController3 controller = listener.controller;
        // The tracker is looked up by placement id. uptimeMillis is monotonic and does not count
        // deep sleep, so later differences stay non-negative.
        controller.getTracker(controller.getPlacementId()).setTimestamp(android.os.SystemClock.uptimeMillis());
    }
}
