/*
 * Runnable that moves work onto the focus metering control's own executor. It submits a
 * FocusTimeoutTask built from the stored control and timeout id, so that task runs on that
 * executor and not on the thread that calls run.
 */
package unnamed;

import androidx.camera.camera2.internal.FocusMeteringControl;

public final class FocusMeteringRunnable implements Runnable {
    public final FocusMeteringControl control;
    public final long timeoutId;

    public final void run() {
        FocusMeteringControl focusMeteringControl = this.control;
        long timeoutId = this.timeoutId;
        focusMeteringControl.mExecutor.execute(new FocusTimeoutTask(focusMeteringControl, timeoutId));
    }

    public FocusMeteringRunnable(FocusMeteringControl focusMeteringControl, long timeoutId) {
        this.control = focusMeteringControl;
        this.timeoutId = timeoutId;
    }
}
