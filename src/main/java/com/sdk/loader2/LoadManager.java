/*
 * Queues loads on one background thread, so they run one at a time in submission order.
 * loadInternal runs a task and turns a thrown runtime exception into an error answer.
 */
package com.sdk.loader2;

import com.sdk.model.LoadConfig;
import com.sdk.task.LoadTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the loads of the SDK. */
public class LoadManager {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the load off the main thread; the listener hears the answer on the main thread. */
    public void load(LoadTask task, LoadConfig config, LoadListener listener) {
        executor.execute(new LoaderRunnable(this, task, config, listener));
    }

    public static void loadInternal(LoadManager manager, LoadTask task, LoadConfig config, LoadListener listener) {
        try {
            task.execute(config, listener);
        } catch (RuntimeException e) {
            // A runtime exception reaches the listener as code -1 with its message, which may be
            // null.
            listener.onError(-1, e.getMessage());
        }
    }

    public static void loadWithCallback(LoadManager manager, LoadTask task, LoadListener listener, LoadConfig config, LoaderCallback callback) {
        // Forwards to loadInternal, with the config and listener passed in that method's order.
        loadInternal(manager, task, config, listener);
    }

    public interface NetworkCallback {
        void onNetworkResult(boolean connected);
    }
}
