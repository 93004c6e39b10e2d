/*
 * Ends a load with error 500 tagged with the state's key. The controller records the failure
 * first; then the listener, if present, hears the finish and the failure for that key.
 */
package unnamed;

/** The configuration of a position gave no loader: its load ends without an ad. */
public final class ControllerReleaseTask implements Runnable {

    public final AdController3.AdLoadState state;

    public ControllerReleaseTask(AdController3.AdLoadState state) {
        this.state = state;
    }

    @Override
    public void run() {
        AdController3 controller = state.controller;
        AdError2 error = new AdError2(500, state.key);
        controller.onFailed(error);
        VideoListener listener = controller.listener;
        if (listener != null) {
            listener.onFinish(error);
            listener.onAdFailed(state.key);
        }
    }
}
