/*
 * ByteBufferStream reads a ByteBuffer as an InputStream by moving the buffer's own position, so
 * reads, skips and resets show on the buffer too.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/** Reads byte buffers as streams. */
public final class BufferRewinder {

    /** A scratch array that buffer readers share. */
    public static final AtomicReference<byte[]> bufferReference = new AtomicReference<>();

    private BufferRewinder() {
    }

    /** A stream over a buffer's remaining bytes, which can be marked and reset. */
    public static class ByteBufferStream extends InputStream {
        public final ByteBuffer byteBuffer;
        public int markPos = -1;

        public ByteBufferStream(ByteBuffer byteBuffer) {
            this.byteBuffer = byteBuffer;
        }

        @Override
        public int available() {
            return byteBuffer.remaining();
        }

        @Override
        public int read() {
            // The mask turns bytes 0x80 to 0xFF into 128 to 255, keeping -1 for the end.
            return byteBuffer.hasRemaining() ? byteBuffer.get() & 0xFF : -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // An empty buffer gives -1 even when length is 0.
            if (!byteBuffer.hasRemaining()) {
                return -1;
            }
            int count = Math.min(length, byteBuffer.remaining());
            byteBuffer.get(buffer, offset, count);
            return count;
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        @Override
        public synchronized void mark(int readLimit) {
            // readLimit is ignored; the mark holds until the next mark.
            markPos = byteBuffer.position();
        }

        @Override
        public synchronized void reset() {
            // Without an earlier mark, reset does nothing instead of throwing.
            if (markPos != -1) {
                byteBuffer.position(markPos);
            }
        }

        @Override
        public long skip(long count) {
            // Skips at most what remains: asking for 10 with 4 left moves 4.
            int skipped = (int) Math.min(count, byteBuffer.remaining());
            byteBuffer.position(byteBuffer.position() + skipped);
            return skipped;
        }
    }
}
