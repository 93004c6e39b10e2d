/*
 * Adapts plain byte arrays to ArrayAdapter: allocates zeroed arrays of exact length, measures them
 * by length, reports one pool.
 */
package unnamed;

public final class ByteArrayPool implements ArrayAdapter<byte[]> {
    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getSize(byte[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getPoolCount() {
        return 1;
    }
}
