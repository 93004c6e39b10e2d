/*
 * Every thread it creates gets the same fixed name, so several report threads share one name; no
 * exception handler is set.
 */
package com.zx.core.util;

import java.util.concurrent.ThreadFactory;

/** The thread that the reports are sent on. */
public class ThreadPools$ReportThreadFactory implements ThreadFactory {
    public final ThreadPools pools;

    public ThreadPools$ReportThreadFactory(ThreadPools pools) {
        this.pools = pools;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ZX-Report-Thread");
    }
}
