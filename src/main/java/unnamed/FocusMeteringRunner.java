/*
 * Defers focus-metering work onto the control's own executor by wrapping the stored control and
 * action id in a FocusMeteringTask, so whichever thread runs this Runnable only enqueues the task.
 */
package unnamed;

import androidx.camera.camera2.internal.FocusMeteringControl;

public final class FocusMeteringRunner implements Runnable {
    public final long actionId;
    public final FocusMeteringControl control;

    @Override // java.lang.Runnable
    public final void run() {
        FocusMeteringControl focusMeteringControl = this.control;
        long id = this.actionId;
        // The id is captured when the runner is built, not looked up when it runs.
        focusMeteringControl.mExecutor.execute(new FocusMeteringTask(focusMeteringControl, id));
    }

    public FocusMeteringRunner(FocusMeteringControl control, long actionId) {
        this.control = control;
        this.actionId = actionId;
    }
}
