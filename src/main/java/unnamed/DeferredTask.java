/*
 * Wraps an EventHost.EventCallback as a raw Callable, so an executor can run it later and get its
 * result back.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredTask implements Callable {
    public final EventHost.EventCallback task;

    public DeferredTask(EventHost.EventCallback task) {
        super();
        this.task = task;
    }

    @Override
    public Object call() {
        return task.execute();
    }
}
