/*
 * Makes non-daemon threads at a fixed priority, named by the prefix, the pool number, -thread- and
 * the thread number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the picture loader's worker threads: named after their pool, at the given priority. */
public class NamedThreadFactory3 implements ThreadFactory {

    /**
     * Shared by all factories, so each factory gets its own pool number. For example, the second
     * factory with prefix img names its first thread img2-thread-1.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group = Thread.currentThread().getThreadGroup();
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int threadPriority;

    public NamedThreadFactory3(int threadPriority, String threadNamePrefix) {
        this.threadPriority = threadPriority;
        this.namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Stack size 0 leaves the stack size to the VM.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        // A new thread copies the daemon flag of the thread that creates it, so the flag is
        // cleared here to make every worker non-daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        thread.setPriority(threadPriority);
        return thread;
    }
}
