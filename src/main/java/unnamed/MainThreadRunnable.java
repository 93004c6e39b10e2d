/*
 * Wraps a request so that it can be posted; running it only calls executeRequest, on whichever
 * thread runs it.
 */
package unnamed;

/** Runs a request that was started on the main thread. */
public class MainThreadRunnable implements Runnable {
    public final ApiRequest<?> request;

    public MainThreadRunnable(ApiRequest<?> request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.executeRequest();
    }
}
