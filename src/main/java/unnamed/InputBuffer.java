/*
 * Holds a data buffer with flag bits; clear resets both for reuse.
 */
package unnamed;

import java.nio.ByteBuffer;

public class InputBuffer {

    public int flags;
    public ByteBuffer data;

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public boolean isDecodeOnly() {
        // Integer.MIN_VALUE is the sign bit, so any negative flags counts here.
        return (flags & Integer.MIN_VALUE) != 0;
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }
}
