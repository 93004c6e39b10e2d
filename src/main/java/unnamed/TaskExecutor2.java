/*
 * Both methods hand the task to the same static cached pool. It starts a new thread when none is
 * idle, and the task runs later on a pool thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background threads that the network requests run on. */
public final class TaskExecutor2 {
    private static final ExecutorService shared = Executors.newCachedThreadPool();

    private TaskExecutor2() {
    }

    public static void executeShared(Runnable task) {
        shared.execute(task);
    }

    public static void execute(Runnable task) {
        shared.execute(task);
    }
}
