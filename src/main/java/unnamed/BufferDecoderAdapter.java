/*
 * Adapts a ByteBuffer source to the stream-based loader: every buffer is accepted, wrapped in a
 * ByteBufferStream and decoded by the loader with its DEFAULT setting.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class BufferDecoderAdapter implements StreamDecoder
{
	public final StreamLoader loader;

	public BufferDecoderAdapter(StreamLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean canDecode(Object obj, Options option) throws IOException {
        // The cast throws ClassCastException for anything but a ByteBuffer, so a non-buffer never
        // reaches the true result.
        ByteBuffer buffer = (ByteBuffer) obj;
        return true;
    }

	@Override
	public DecodeResult decode(Object data, int width, int height, Options options) throws IOException
	{
		ByteBuffer buffer = (ByteBuffer) data;
        AtomicReference reference = BufferRewinder.bufferReference;
        BufferRewinder.ByteBufferStream stream = new BufferRewinder.ByteBufferStream(buffer);
        return this.loader.decode(stream, width, height, options, StreamLoader.DEFAULT);
    }
}
