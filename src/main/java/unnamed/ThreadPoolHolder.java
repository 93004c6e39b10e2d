/*
 * Holds one shared executor, created once when the class loads and sized from the processor count.
 * Waiting tasks go into a deque, and rejected tasks go to RejectedTaskHandler.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHolder {
    public static final ThreadPoolExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        RejectedTaskHandler handler = new RejectedTaskHandler();
        // With 4 processors this gives a core size of 5 and a maximum of 9, and idle threads above
        // the core end after 60 seconds. Because the deque has no set capacity, tasks queue
        // instead of starting threads beyond the core until Integer.MAX_VALUE tasks are waiting.
        executor = new ThreadPoolExecutor(availableProcessors + 1, 2 * availableProcessors + 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), handler);
    }
}
