/*
 * One process-wide cached thread pool, created eagerly: threads are made on demand, reused while
 * idle, and built by a NamedThreadFactory.
 */
package com.lorradex.executor;

import com.lorradex.os.NamedThreadFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's background tasks. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("/task"));

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, String name) {
        // The task runs on whichever pool thread is free, and no order is kept between tasks.
        executor.execute(task);
    }
}
