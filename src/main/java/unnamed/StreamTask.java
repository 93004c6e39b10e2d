/*
 * Wraps a stream and an encoding name as a Callable, so an executor can run StreamReader.read on
 * them.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamTask
implements Callable {
    public final InputStream stream;
    public final String encoding;

    public StreamTask(InputStream inputStream, String string) {
        this.stream = inputStream;
        this.encoding = string;
    }

    @Override
    public Object call() throws Exception {
        // Exceptions from read propagate out of call.
        return StreamReader.read(this.stream, this.encoding);
    }
}
