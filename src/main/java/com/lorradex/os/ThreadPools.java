/*
 * Creates the SDK's executors: fixed-size work and download pools and a single-thread scheduler,
 * each with its own named thread factory.
 */
package com.lorradex.os;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's thread pools. */
public final class ThreadPools {
    public static ScheduledExecutorService newScheduledThreadPool(int size, ThreadFactory factory) {
        return Executors.newScheduledThreadPool(size, factory);
    }

    public static ThreadPoolExecutor createWorkPool() {
        return pool(4, "/work");
    }

    public static ThreadPoolExecutor createDownloadPool() {
        return pool(2, "/download");
    }

    public static ScheduledExecutorService createScheduledPool() {
        return newScheduledThreadPool(1, new NamedThreadFactory("/scheduled"));
    }

    private static ThreadPoolExecutor pool(int size, String name) {
        // Core size equals maximum size and the queue is unbounded, so extra tasks wait in the
        // queue instead of adding threads beyond the size.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(name));
        // Lets even core threads end after 30 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
