/*
 * Runs a task on the main thread: at once when the caller is already on it, otherwise by posting
 * it to the end of the main looper's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class BaseH5PageSimple3 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BaseH5PageSimple3() {
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
