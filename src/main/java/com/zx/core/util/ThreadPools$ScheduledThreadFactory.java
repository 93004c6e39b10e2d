/*
 * Numbers each thread from the static ThreadPools.threadNumber counter, using its value before the
 * increment. Each thread gets a new ThreadExceptionLogger built with this factory.
 */
package com.zx.core.util;

import java.util.concurrent.ThreadFactory;

/** The threads of the scheduled pool, numbered, whose failures are reported. */
public class ThreadPools$ScheduledThreadFactory implements ThreadFactory {
    public final ThreadPools pools;

    public ThreadPools$ScheduledThreadFactory(ThreadPools pools) {
        this.pools = pools;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "ZX-Scheduled-Thread-" + ThreadPools.threadNumber.getAndIncrement());
        thread.setUncaughtExceptionHandler(new ThreadExceptionLogger(this));
        return thread;
    }
}
