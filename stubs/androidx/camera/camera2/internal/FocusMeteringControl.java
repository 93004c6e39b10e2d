// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public class FocusMeteringControl {
    public final Executor mExecutor;
    public long mFocusTimeoutCounter;
    public boolean mIsFocusSuccessful;
    public Boolean lastResult;

    public FocusMeteringControl(Executor executor) {
        this.mExecutor = executor;
    }

    /**
     * Only records the flag; CameraX completes the pending focus future.
     */
    public void completeActionFuture(boolean isFocusSuccessful) {
        lastResult = isFocusSuccessful;
    }
}
