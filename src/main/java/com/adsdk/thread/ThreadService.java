/*
 * Offers two executors and one lazily made handler: fast is a cached pool that grows with the
 * tasks, normal is a fixed pool of two threads, and getCsjMainHandler posts onto one background
 * looper.
 */
package com.adsdk.thread;

import android.os.Handler;
import android.os.HandlerThread;
import com.lorradex.os.NamedRunnable;
import com.lorradex.os.NamedThreadFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker threads. */
public class ThreadService {
    private final ExecutorService fast = Executors.newCachedThreadPool(new NamedThreadFactory("/fast"));
    private final ExecutorService normal = Executors.newFixedThreadPool(2, new NamedThreadFactory("/normal"));
    private Handler csjMainHandler;

    public void executeFastTask(NamedRunnable task) {
        fast.execute(task);
    }

    public void executeNormalTask(Runnable task) {
        normal.execute(task);
    }

    public synchronized Handler getCsjMainHandler() {
        // Synchronized so that concurrent first calls start one csj_main thread, not two; the
        // handler runs on that background thread, not on the UI thread.
        if (csjMainHandler == null) {
            HandlerThread thread = new HandlerThread("csj_main");
            thread.start();
            csjMainHandler = new Handler(thread.getLooper());
        }
        return csjMainHandler;
    }
}
