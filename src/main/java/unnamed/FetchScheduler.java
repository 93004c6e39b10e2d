/*
 * A process-wide singleton that posts tasks one minute late. The public scheduled flag lets
 * callers mark a pending run, and FetchTask clears it when that run starts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/** Asks the server's preload list again, a while after the last preloads ended. */
public class FetchScheduler {

    public static final long DELAY_MILLIS = 60_000L;
    private static final FetchScheduler instance = new FetchScheduler();

    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * The handler is on the main looper, so posted tasks run on the main thread whatever thread
     * calls post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static FetchScheduler getInstance() {
        return instance;
    }

    public void post(Runnable task) {
        // post does not check scheduled; callers test and set it themselves to avoid posting
        // twice.
        handler.postDelayed(task, DELAY_MILLIS);
    }
}
