/*
 * Captures a forwarder and a result at construction, then passes that same result to onResult each
 * time it runs.
 */
package unnamed;

/** Hands the forwarder its given result once its wait is over. */
public final class ResultTask<T> implements Runnable {
    public final ResultForwarder<T> forwarder;
    public final T result;

    public ResultTask(ResultForwarder<T> forwarder, T result) {
        this.forwarder = forwarder;
        this.result = result;
    }

    @Override
    public void run() {
        forwarder.onResult(result);
    }
}
