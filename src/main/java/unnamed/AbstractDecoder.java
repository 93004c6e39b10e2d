/*
 * Base for decoders that turn a range of a byte array into a HashCode.
 */
package unnamed;

public abstract class AbstractDecoder {
    public int offset;
    public int limit;
    public int mark;

    public abstract HashCode decode(byte[] data, int offset, int bytesLength);
}
