/*
 * Carries the id of the action it belongs to. When it runs, it completes the control's action
 * future with the current success flag, but only if mFocusTimeoutCounter still equals that id.
 */
package unnamed;

import androidx.camera.camera2.internal.FocusMeteringControl;

/** Ends the focus and metering action whose auto-cancel time has come, unless a newer one replaced it. */
public final class FocusMeteringTask implements Runnable {
    public final FocusMeteringControl control;
    public final long actionId;

    public FocusMeteringTask(FocusMeteringControl control, long actionId) {
        this.control = control;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        // Any other counter value means the task is stale, and it does nothing.
        if (actionId == control.mFocusTimeoutCounter) {
            control.completeActionFuture(control.mIsFocusSuccessful);
        }
    }
}
