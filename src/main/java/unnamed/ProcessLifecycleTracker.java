/*
 * Keeps one shared tracker of process lifecycle listeners, plus static enabled and initialized
 * flags. registerObserver fetches or creates the shared instance through getInstance and, on its
 * first call only, adds a ProcessLifecycleObserver$1 wrapping it to ProcessLifecycleOwner's
 * lifecycle. notifyListeners passes a true or false state to each StateListener of a given
 * tracker. Every method times its own body and calls PerfLogger.logSlow only when the elapsed
 * milliseconds exceed a fixed threshold.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.a1.p.adcore.global.ProcessLifecycleObserver$1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProcessLifecycleTracker implements Marker4 {

    /**
     * Volatile so a thread that sees a non-null value in getInstance's unlocked check also sees a
     * fully constructed tracker.
     */
    public static volatile ProcessLifecycleTracker instance;

    /**
     * Plain ArrayList: a listener that adds or removes entries while notifyListeners iterates
     * makes the loop throw ConcurrentModificationException.
     */
    public final List<StateListener> listeners = new ArrayList<>();

    /**
     * Set by the first registerObserver call so later calls skip adding another observer.
     */
    public static boolean initialized;
    public static boolean enabled;

    public static boolean setEnabled(boolean enabled) {
        long perfStart = System.currentTimeMillis();
        ProcessLifecycleTracker.enabled = enabled;
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199080315L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        // Returns the parameter, which equals the value just stored.
        return enabled;
    }

    public static void registerObserver() {
        long perfStart = System.currentTimeMillis();
        if (!initialized) {
            initialized = true;
            ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) ProcessLifecycleTracker.getInstance();
            Objects.requireNonNull(tracker);
            long processLifecycleObserverPerfStart = System.currentTimeMillis();
            // LifecycleRegistry requires addObserver on the main thread, so registerObserver must
            // be called there.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver$1(tracker));
            long observerElapsed = System.currentTimeMillis() - processLifecycleObserverPerfStart;
            if (observerElapsed > 1793199080315L) {
                PerfLogger.logSlow(observerElapsed, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199080315L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
    }

    public static boolean isEnabled() {
        long perfStart = System.currentTimeMillis();
        boolean isEnabled = enabled;
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199080315L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        return isEnabled;
    }

    public static void notifyListeners(final ProcessLifecycleTracker tracker, boolean state) {
        long perfStart = System.currentTimeMillis();
        // A null tracker throws before any listener runs; with no listeners the loop does nothing.
        Objects.requireNonNull(tracker);
        long listenersPerfStart = System.currentTimeMillis();
        long forLoopPerfStart = System.currentTimeMillis();
        for (StateListener stateListener : tracker.listeners) {
            StateListener stateListener1 = stateListener;
            stateListener1.onStateChanged(state);
        }
        long loopElapsed = System.currentTimeMillis() - forLoopPerfStart;
        if (loopElapsed > 1793199080315L) {
            PerfLogger.logSlow(loopElapsed, "", System.out);
        }
        long listenersElapsed = System.currentTimeMillis() - listenersPerfStart;
        if (listenersElapsed > 1793199080315L) {
            PerfLogger.logSlow(listenersElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199080315L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
    }

    // Lazily creates the shared instance using double-checked locking
    public static Marker4 getInstance() {
        long perfStart = System.currentTimeMillis();
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (ProcessLifecycleTracker.class) {
                try {
                    if (instance == null) {
                        instance = new ProcessLifecycleTracker();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - perfStart;
                    if (elapsed > 1793199080315L) {
                        PerfLogger.logSlow(elapsed, "", System.out);
                    }
                    // A failed construction is still timed, then rethrown unchanged, leaving
                    // instance null for the next call.
                    throw e;
                }
            }
        }
        // Reads the volatile field once so the timing code and the return use the same reference.
        ProcessLifecycleTracker instance1 = instance;
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199080315L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        return instance1;
    }
}
