package unnamed;

/**
 * Hands out byte arrays, taking them from the {@link ArrayPool} when one is set.
 */
public final class ByteArrayProvider implements FrameDecoder.ArrayProvider {
    public final BitmapPool provider;
    public final ArrayPool allocator;

    public ByteArrayProvider(BitmapPool provider, ArrayPool allocator) {
        this.provider = provider;
        this.allocator = allocator;
    }

    @Override
    public byte[] allocate(int size) {
        if (allocator == null) {
            return new byte[size];
        }

        return allocator.get(size, byte[].class);
    }
}
