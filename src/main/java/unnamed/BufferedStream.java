/*
 * Buffers an input stream with a 64 KiB array borrowed from a pool, which goes back to the pool on
 * release or close.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream whose buffer is lent by an array pool, and given back when the stream is released. */
public class BufferedStream extends BufferedInputStream {

    public final ArrayPool pool;

    public BufferedStream(InputStream in, ArrayPool pool) {
        // The 1-byte buffer made by the superclass is replaced at once by the pooled array.
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024, byte[].class);
    }

    public synchronized void release() {
        // The null check makes a second release, or a close after release, return nothing to the
        // pool twice.
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    @Override
    public void close() throws IOException {
        release();
        in.close();
    }
}
