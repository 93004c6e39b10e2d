package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's work off the main thread, or later on it. */
public final class TaskExecutor {
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        background.execute(task);
    }

    /** On a background thread, or (false) posted to the main thread. */
    public static void execute(Runnable task, boolean inBackground) {
        if (inBackground) {
            background.execute(task);
        } else {
            main.post(task);
        }
    }

    public static void execute(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public static void add(Runnable task) {
        background.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task) {
        main.post(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        main.removeCallbacks(task);
    }
}
