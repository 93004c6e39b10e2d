package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** A task that the pool refuses runs on the thread that handed it in. */
public class RejectedTaskHandler extends ThreadPoolExecutor.CallerRunsPolicy {
}
