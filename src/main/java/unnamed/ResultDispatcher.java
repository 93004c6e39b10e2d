package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResultDispatcher extends AdSlot2 {
    public static final Set<AdSlot2.ResultCallback> pendingCallbacks = new HashSet<>();
    public static final AtomicBoolean dispatching = new AtomicBoolean(false);

    /**
     * Passes the result to the given callback and to every pending callback, then clears the pending ones.
     *
     * @param succeed  result flag passed on to the callbacks
     * @param msg      message passed on to the callbacks
     * @param callBack callback notified first, may be null
     */
    public void dispatchResult(boolean succeed, String msg, AdSlot2.ResultCallback callBack) {
        long start = System.currentTimeMillis();
        dispatching.set(false);
        if (callBack != null) {
            callBack.onResult(succeed, msg);
        }

        try {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (AdSlot2.ResultCallback callback : pendingCallbacks) {
                        callback.onResult(succeed, msg);
                    }
                    pendingCallbacks.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080214L) {
                PerfLogger.logTiming(elapsed, "", System.out);
            }
        }
    }
}
