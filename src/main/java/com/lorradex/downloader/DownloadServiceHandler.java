/*
 * Keeps a queue of Runnables that must wait for the download service, a static current handler
 * that CSJDownloadService looks up on each start, and two flags. enqueue queues a task and then
 * either drains the queue at once or records this handler as current and asks the subclass to
 * start the service. Subclasses handle that start in onStartCommand and then in
 * onStartCommandOnMainThread.
 */
package com.lorradex.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloader's side of the download service: work queued before the service runs waits
 * until the service has started, then runs.
 */
public abstract class DownloadServiceHandler {
    /**
     * Read and written only under the class lock, so the service sees the handler set by the
     * latest enqueue.
     */
    private static DownloadServiceHandler current;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    public volatile boolean running;
    public volatile boolean pending;

    public static synchronized DownloadServiceHandler getCurrent() {
        return current;
    }

    /** Runs the task now when the service runs, else queues it and starts the service. */
    public void enqueue(Context context, Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
        // The task is added before this check, so it is never dropped: when running is true it is
        // drained here, and otherwise it waits in the list.
        if (running) {
            processPending();
            return;
        }
        pending = true;
        synchronized (DownloadServiceHandler.class) {
            current = this;
        }
        startService(context, null);
    }

    public void processPending() {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            // The list is copied and cleared under the lock and then run outside it, so a task can
            // call enqueue without deadlock, and tasks added meanwhile wait for the next drain.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public abstract void startService(Context context, ServiceConnection connection);

    public abstract void onStartCommand(Intent intent, int flags, int startId);

    public abstract void onStartCommandOnMainThread();
}
