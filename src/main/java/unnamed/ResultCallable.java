/*
 * Adapts a resource to Callable: each call invokes its load method and returns the result
 * unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable {
    public final ResourceProvider.Resource source;

    public ResultCallable(ResourceProvider.Resource resource) {
        this.source = resource;
    }

    @Override
    public Object call() {
        return source.load();
    }
}
