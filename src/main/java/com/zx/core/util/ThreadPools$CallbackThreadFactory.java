/*
 * Gives every thread the same fixed name. Priority and daemon status are inherited from the thread
 * that calls newThread.
 */
package com.zx.core.util;

import java.util.concurrent.ThreadFactory;

/** The thread that the listeners are called on. */
public class ThreadPools$CallbackThreadFactory implements ThreadFactory {
    public final ThreadPools pools;

    public ThreadPools$CallbackThreadFactory(ThreadPools pools) {
        this.pools = pools;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ZX-Callback-Thread");
    }
}
