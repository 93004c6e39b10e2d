/*
 * A Runnable that calls callback.onResult(true) when run, so it can be posted to a Handler or an
 * executor.
 */
package unnamed;

/** Tells the callback that its wait is over, with success (ApkChannelUtils.dispatchCallback). */
public class CallbackRunnable implements Runnable {
    public final Callback callback;

    public CallbackRunnable(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback throws here, at run time, not when the task is built.
        callback.onResult(true);
    }
}
