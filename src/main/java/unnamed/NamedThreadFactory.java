/*
 * Creates threads named from a prefix built once in the constructor plus a value drawn from a
 * counter that starts at 1. Each thread joins the constructing thread's group and is set to
 * non-daemon, normal priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    // Applies a consistent naming scheme to download threads.
    public final String prefix;
    /**
     * Captured once when the factory is built, not at each newThread call.
     */
    public final ThreadGroup group = Thread.currentThread().getThreadGroup();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    static {
        new AtomicInteger(1);
    }

    public NamedThreadFactory(String prefix) {
        // Read but not used.
        int ignored = StaticFlags.value;
        this.prefix = TimingLogger.concat("FileDownloader-", prefix);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(group, runnable, TimingLogger.appendCount(threadCounter, new StringBuilder().append(prefix)), 0);
        // A new thread inherits daemon status and priority from its creator, so both are reset
        // here.
        if (thread.isDaemon())
            thread.setDaemon(false);

        if (thread.getPriority() != Thread.NORM_PRIORITY)
            thread.setPriority(Thread.NORM_PRIORITY);

        return thread;
    }
}
