/*
 * Coordinates ad SDK startup through one shared object from getInstance. scheduleInit posts a
 * TaskRunner for this manager 500 ms later through TaskExecutor. runOrQueue either runs a task at
 * once or holds it in pendingTasks, depending on the ready flag. Nothing in this class sets ready
 * or drains pendingTasks, so queued tasks wait for other code. getActivity asks AdSdkManager first
 * and falls back to ActivityLifecycleTracker.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Singleton manager for ad SDK startup coordination
public class AdStartupManager {
    // Lazily created singleton instance, guarded by double-checked locking
    public static volatile AdStartupManager instance;

    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Starts false and decides which path runOrQueue takes.
     */
    public AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * A plain ArrayList that keeps tasks in arrival order.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();

    public static AdStartupManager getInstance() {
        long __start = System.currentTimeMillis();
        // Checking before taking the lock skips synchronization once the instance exists. The
        // volatile field makes the published instance visible to other threads.
        if (instance == null) {
            synchronized(AdStartupManager.class) {
                try {
                    // The second check, inside the lock, lets only one of two threads that both
                    // passed the first check create the instance.
                    if (instance == null) {
                        instance = new AdStartupManager();
                    }
                } catch (Throwable e) {
                    // If construction fails, the timing is reported and the Throwable is rethrown
                    // unchanged. instance stays null, so a later call tries again.
                    long __duration = System.currentTimeMillis() - __start;
                    if(__duration > 1793199080241L){
                        PerfLogger.report(__duration, "", System.out);
                    }
                    throw e;
                }
            }
        }
        AdStartupManager __result = instance;
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080241L){
            PerfLogger.report(__duration, "", System.out);
        }
        return __result;
    }

    // Schedules the startup task after a 500 ms delay
    public final void scheduleInit() {
        long __start = System.currentTimeMillis();
        // TaskRunner receives this manager; the delay is in milliseconds.
        TaskExecutor.postDelayed(new TaskRunner(this), 500L);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080241L){
            PerfLogger.report(__duration, "", System.out);
        }
    }

    // Runs task immediately if ready, otherwise queues for later execution
    public void runOrQueue(Runnable task) {
        long __start = System.currentTimeMillis();
        // ready is read once, so a task arriving while it is false is queued even if ready flips
        // right after.
        if (ready.get()) {
            task.run();
        } else {
            // The task is stored, not run; adding the same task twice queues two entries.
            pendingTasks.add(task);
        }
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080241L){
            PerfLogger.report(__duration, "", System.out);
        }
    }

    // Retrieves current top activity from SDK manager, falling back to lifecycle tracker if null
    public final Activity getActivity() {
        long __start = System.currentTimeMillis();
        Activity currentActivity = AdSdkManager.getTopActivity();
        // Guard: Fallback to lifecycle tracker when no activity from SDK manager
        if (currentActivity != null) {
            long __duration = System.currentTimeMillis() - __start;
            if(__duration > 1793199080241L){
                PerfLogger.report(__duration, "", System.out);
            }
            return currentActivity;
        }
        // The tracker's result is returned as is, null included.
        Activity fallbackActivity = ActivityLifecycleTracker.getCurrentActivity();
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080241L){
            PerfLogger.report(__duration, "", System.out);
        }
        return fallbackActivity;
    }
}
