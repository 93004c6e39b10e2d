package unnamed;

import androidx.camera.camera2.internal.FocusMeteringControl;

public final class FocusMeteringRunner implements Runnable {
    public final long errorCallback;
    public final FocusMeteringControl mGetCustomizeRequestOptionsFromConfigaction;

    @Override // java.lang.Runnable
    public final void run() {
        FocusMeteringControl focusMeteringControl = this.mGetCustomizeRequestOptionsFromConfigaction;
        long mResult = this.errorCallback;
        focusMeteringControl.mExecutor.execute(new FocusMeteringTask(focusMeteringControl, mResult));
    }

    public FocusMeteringRunner(FocusMeteringControl request, long callback) {
        this.mGetCustomizeRequestOptionsFromConfigaction = request;
        this.errorCallback = callback;
    }
}
