/*
 * Holds lazily created, process-wide threading helpers: a thread pool, a Handler on the main
 * looper, and a Handler on one dedicated HandlerThread. Each is built on first use and reused
 * after that. The pool uses double-checked creation, while the handler getters are synchronized on
 * the class. The run helpers compare the caller's looper with the main looper to decide between
 * running inline and posting.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static ThreadPoolExecutor executor = null;
    public static Handler mainHandler = null;
    public static Handler backgroundHandler = null;
    public static HandlerThread handlerThread = null;


    public static void execute(Runnable runnable) {
        // The unlocked check skips locking once the pool exists. The second check inside the lock
        // stops two racing threads from each building a pool. Because the queue is unbounded, work
        // beyond the five core threads waits in the queue instead of starting extra threads.
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(5, 128, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory2());
                }
            }
        }
        executor.execute(runnable);
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // On the main thread the task runs inline and finishes before this call returns. From
            // any other thread it is queued and runs later. A null runnable does nothing.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                getMainHandler().post(runnable);
            }
        }
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        // This always posts, even from the main thread, so the task runs no earlier than
        // delayMillis from now.
        if (runnable != null) {
            getMainHandler().postDelayed(runnable, delayMillis);
        }
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        // Mirrors runOnMainThread: a call from the main thread is posted to the background looper,
        // while a call from any other thread, pool threads included, runs inline on the caller.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            // The thread is started before getLooper is called, and getLooper waits until the
            // thread's looper exists. The synchronized method ensures only one thread and one
            // handler are created.
            handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        return backgroundHandler;
    }

    public static void removeMainCallbacks(Runnable runnable) {
        // This removes only pending posts of this exact Runnable instance, including delayed ones
        // from postMainDelayed.
        if (runnable != null) {
            getMainHandler().removeCallbacks(runnable);
        }
    }

    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        getBackgroundHandler().postDelayed(runnable, delayMillis);
    }

}
