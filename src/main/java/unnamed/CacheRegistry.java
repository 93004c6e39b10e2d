/*
 * Lazily creates one shared CacheRegistry with double-checked locking on the class monitor, and
 * times each lookup, handing the elapsed milliseconds to PerfLogger only when they exceed a fixed
 * threshold. The constructor builds maps, a set, a lock and a queue without keeping them.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("ConstantConditions")
public class CacheRegistry {

    /**
     * Volatile so a registry written inside the lock is seen by threads taking the unlocked first
     * check.
     */
    public static volatile CacheRegistry instance;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit.MINUTES.toMillis(45L);
    }

    public CacheRegistry() {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new HashSet<>();
        new ReentrantReadWriteLock();
        new LinkedBlockingQueue<>();
    }

    public static CacheRegistry getInstance() {
        long event = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (CacheRegistry.class) {
                    // Rechecked under the lock so two threads that both passed the outer check
                    // don't each construct a registry.
                    if (instance == null) {
                        instance = new CacheRegistry();
                    }
                }
            }
            return instance;
        } finally {
            // Runs after the return value is chosen, so the timing covers any construction.
            long time = System.currentTimeMillis() - event;
            if (time > 1793199080003L) {
                PerfLogger.logElapsed(time, "", System.out);
            }

        }

    }


}
