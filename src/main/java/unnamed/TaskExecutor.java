/*
 * Holds one cached thread pool and one Handler on the main looper, both static and shared by every
 * caller; the instance from getInstance carries no state. All the main-thread paths post, so a
 * task queued from the main thread runs later, never inline. postDelayed and cancel use the same
 * handler, so cancel removes only pending main-thread posts of that same Runnable object, not
 * background work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's work on the main thread (a result that a listener hears), or off it. */
public final class TaskExecutor {
    /**
     * A cached pool creates threads as needed and reuses idle ones, with no upper limit on their
     * number.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** On the main thread, after what is already queued there. */
    public static void execute(Runnable task) {
        main.post(task);
    }

    /** On a background thread, or (false) on the main thread. */
    public static void execute(Runnable task, boolean inBackground) {
        if (inBackground) {
            background.execute(task);
        } else {
            main.post(task);
        }
    }

    /** On the main thread (a task that waited for its answer). */
    public static void add(Runnable task) {
        main.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        main.removeCallbacks(task);
    }
}
