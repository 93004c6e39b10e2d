/*
 * HandlerThread that holds one task and can post it with a delay through its handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread on which SettingsStore's clean-up task runs, when scheduled. */
public class WriteThread extends HandlerThread {
    public final Runnable task;
    public Handler handler;

    public WriteThread(Runnable task) {
        super("WriteThread");
        this.task = task;
    }

    /**
     * Pending posts of the task are removed before posting again, so repeated calls push the run
     * back instead of queuing several. The handler must already be set, or this throws
     * NullPointerException.
     */
    public static void schedule(WriteThread thread, long delayMillis) {
        thread.handler.removeCallbacks(thread.task);
        thread.handler.postDelayed(thread.task, delayMillis);
    }
}
