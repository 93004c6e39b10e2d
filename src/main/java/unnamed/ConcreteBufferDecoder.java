/*
 * Copies each input buffer's bytes into a freshly sized output buffer, and puts released output
 * buffers back on the base decoder's free list under its lock.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The raw decoder: each output buffer gets the bytes of its input buffer as they stand.
 */
public class ConcreteBufferDecoder extends SimpleBufferDecoder<SimpleInputBuffer, ReusableOutputBuffer, LoadException> {

    public ConcreteBufferDecoder(int inputBufferCount, int outputBufferCount) {
        super(new SimpleInputBuffer[inputBufferCount], new ReusableOutputBuffer[outputBufferCount]);
    }

    @Override
    public LoadException decode(SimpleInputBuffer inputBuffer, ReusableOutputBuffer outputBuffer, boolean reset) {
        ByteBuffer input = inputBuffer.data;
        // An input with no data yields an error result, not an exception, and no output is filled.
        if (input == null) {
            return new LoadException("Input buffer has no data");
        }
        // flip turns written bytes into readable ones: after 10 bytes are written, position 0 and
        // limit 10 give remaining 10.
        input.flip();
        // The copy is sized exactly to the input's remaining bytes, and the put consumes the
        // input.
        outputBuffer.data = ByteBuffer.allocate(input.remaining()).put(input);
        // After the put the output's position sits at its end, and flipping it makes the 10 copied
        // bytes readable from 0.
        outputBuffer.data.flip();
        // null means the decode succeeded.
        return null;
    }

    public void releaseOutputBuffer(ReusableOutputBuffer outputBuffer) {
        // The buffer is cleared and stacked under the lock, so the count and the array stay in
        // step for other threads, and then the decode loop is given a chance to go on.
        synchronized (lock) {
            outputBuffer.clear();
            availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
            maybeNotifyDecodeLoop();
        }
    }
}
