/*
 * Submits its AdController3, wrapped in a TaskWrapper, to TaskExecutor with the flag set to true.
 * It then logs the submission time if it passes a fixed limit.
 */
package unnamed;

import java.util.Objects;

public final class WrappedTaskRunner implements Runnable {
    public final AdController3 target;

    @Override
    public final void run() {
        AdController3 controller = WrappedTaskRunner.this.target;
        // A null controller fails here with NullPointerException, before anything is submitted.
        Objects.requireNonNull(controller);
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(new TaskWrapper(controller), true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if ((l) > 1793199080250L) {
            TimingLogger.logElapsed(l, "", System.out);
        }
    }

    public WrappedTaskRunner(AdController3 controller3) {
        this.target = controller3;
    }
}
