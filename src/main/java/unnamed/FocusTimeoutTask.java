/*
 * A delayed Runnable that fails a pending focus-and-metering action on timeout: when run, it marks
 * focus unsuccessful and completes the action future with false, unless the control's counter has
 * moved on.
 */
package unnamed;

import androidx.camera.camera2.internal.FocusMeteringControl;

public final class FocusTimeoutTask implements Runnable {
    public final FocusMeteringControl control;
    /**
     * Counter snapshot taken when the task is created.
     */
    public final long timeoutCounter;

    @Override
    public final void run() {
        FocusMeteringControl focusControl = control;
        // Only cancels if no newer focus request has replaced this one
        if (timeoutCounter == focusControl.mFocusTimeoutCounter) {
            focusControl.mIsFocusSuccessful = false;
            focusControl.completeActionFuture(false);
        }
    }

    public FocusTimeoutTask(FocusMeteringControl control, long timeoutCounter) {
        this.control = control;
        this.timeoutCounter = timeoutCounter;
    }
}
