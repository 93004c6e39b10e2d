package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Hands the computed result, or the failure, to the host unless the task was cancelled.
 */
@SuppressWarnings("all")
public class AdConfig6 extends FutureTask {
    public final AdTaskHost host;

    public AdConfig6(AdTaskHost host, Callable callable) {
        super(callable);
        this.host = host;
    }

    @Override
    public void done() {
        if (isCancelled()) {
            return;
        }
        try {
            host.onResult((Result3) get());
        } catch (InterruptedException | ExecutionException e) {
            host.onResult(new Result3<>(e));
        }
    }
}
