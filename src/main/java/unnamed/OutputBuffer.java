/*
 * Holds a buffer's int flags. setFlags replaces all of them, clear sets them to 0, and
 * isDecodeOnly reads only the top bit.
 */
package unnamed;

public class OutputBuffer {

    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isDecodeOnly() {
        // Integer.MIN_VALUE has only bit 31 set, so any negative flags value answers true. For
        // example, 0x80000001 gives true and 0x7FFFFFFF gives false.
        return (flags & Integer.MIN_VALUE) != 0;
    }

    public void clear() {
        flags = 0;
    }
}
