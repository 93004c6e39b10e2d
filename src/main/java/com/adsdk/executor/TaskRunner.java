/*
 * One worker thread runs the posted tasks one at a time, in the order they were posted.
 */
package com.adsdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the download manager's work in order, off the main thread. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
