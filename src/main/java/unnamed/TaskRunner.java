/*
 * Runnable that completes an AdStartupManager's startup. It sets the manager's ready flag, runs
 * each pending task in list order on the calling thread, then empties the list.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunner implements Runnable {

    public final AdStartupManager task;

    public TaskRunner(AdStartupManager task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdStartupManager manager = task;
        Objects.requireNonNull(manager);
        long startTime = System.currentTimeMillis();
        manager.ready.set(true);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // run everything queued before startup finished
        for (Runnable runnable : manager.pendingTasks) {
            runnable.run();
        }
        // This is not reached if a queued task throws. The exception then propagates, and the list
        // keeps all its entries.
        manager.pendingTasks.clear();
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        if (takeTimeCostMS > 1793199080241L) {
            TimingLogger.log(takeTimeCostMS, "", System.out);
        }
    }

}
