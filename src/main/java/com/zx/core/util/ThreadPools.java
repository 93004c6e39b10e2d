/*
 * Holds the SDK's executors: three single-thread pools for API calls, callbacks and reports, plus
 * a two-thread scheduled pool. Because each single-thread pool has an unbounded queue, its tasks
 * run one at a time in submission order. Each pool gets its threads from its own factory.
 */
package com.zx.core.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    public static final AtomicInteger threadNumber = new AtomicInteger(1);

    public ThreadPoolExecutor apiExecutor;

    public ThreadPoolExecutor callbackExecutor;

    public ThreadPoolExecutor reportExecutor;

    public ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(2, new ThreadPools$ScheduledThreadFactory(this));

    public ThreadPools() {
        // With core and maximum size both 1 and an unbounded LinkedBlockingQueue, the pool never
        // grows past one thread, and extra tasks wait in the queue.
        this.apiExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName("ZX-Api-Thread");
                        // Inside this anonymous factory, this refers to the factory, not to the
                        // ThreadPools instance.
                        thread.setUncaughtExceptionHandler(new ThreadPools$ApiThreadExceptionLogger(this));
                        return thread;
                    }
                });

        this.callbackExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                new ThreadPools$CallbackThreadFactory(this));

        this.reportExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                new ThreadPools$ReportThreadFactory(this));
    }
}
