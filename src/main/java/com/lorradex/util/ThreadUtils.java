/*
 * Routes runnables to the main thread, a background executor or the thread service, based on the
 * current looper and flags from AppContext. Each call looks up the thread service by the name
 * thread_service. Several helpers run the task inline when no switch is needed, so the caller's
 * thread may execute it synchronously.
 */
package com.lorradex.util;

import android.os.Looper;

import com.lorradex.core.AppContext;
import com.adsdk.app.HandlerProvider;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedRunnable;
import com.adsdk.service.ServiceManager;
import com.adsdk.thread.ThreadService;

import java.util.concurrent.ScheduledExecutorService;

 @ExtraMeta(value={0, 1, 722, 152}) public class ThreadUtils {
    public static void runFast(Runnable task) {
        runOnExecutor(task, null);
    }

    // On the main thread the task is handed to a background executor; elsewhere it runs inline.
    public static void runOnExecutor(Runnable task, ScheduledExecutorService scheduledExecutorService) {
        if (isMainThread()) {
            if (scheduledExecutorService != null) {
                scheduledExecutorService.execute(task);
            } else {
                ((ThreadService) ServiceManager.getService("thread_service")).executeFastTask(new NamedRunnable("runOnExecutor") {
                    @Override
                    public void run() {
                        task.run();
                    }
                });
            }
        } else if (task != null) {
            task.run();
        }
    }

    public static void postToCsjMain(Runnable task) {
        // When the flag is off, the task runs at once on the calling thread, whatever thread that
        // is.
        if (AppContext.getInstance().useCsjMainThread()) {
            ((ThreadService) ServiceManager.getService("thread_service")).getCsjMainHandler().post(task);
        } else {
            task.run();
        }
    }

    public static Looper getWorkLooper() {
        if (AppContext.getInstance().useCsjMainThread()) {
            return ((ThreadService) ServiceManager.getService("thread_service")).getCsjMainHandler().getLooper();
        }
        return Looper.getMainLooper();
    }

    public static void postToMainIfNeeded(Runnable task) {
        // Posting happens only when off-main execution is not allowed and the caller is off the
        // main thread; in every other case the task runs inline.
        if (!AppContext.getInstance().allowOffMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
            HandlerProvider.getMainHandler().post(task);
        } else {
            task.run();
        }
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs synchronously before this method returns; otherwise it
        // is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            HandlerProvider.getMainHandler().post(task);
        }
    }

    public static void executeNormal(Runnable runnable) {
        ((ThreadService) ServiceManager.getService("thread_service")).executeNormalTask(runnable);
    }

    public static void executeFast(NamedRunnable namedRunnable) {
        ((ThreadService) ServiceManager.getService("thread_service")).executeFastTask(namedRunnable);
    }

    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        HandlerProvider.getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
