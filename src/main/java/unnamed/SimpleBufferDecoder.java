package unnamed;

import java.util.ArrayDeque;

public abstract class SimpleBufferDecoder<I extends InputBuffer, O extends OutputBuffer, E extends BaseException2>
        implements Decoder2<I, O, E> {

    public final Object lock = new Object();
    public final I[] availableInputBuffers;
    public int availableInputBufferCount;
    public final O[] availableOutputBuffers;
    public int availableOutputBufferCount;

    public final ArrayDeque<I> queuedInputBuffers;
    public final ArrayDeque<O> queuedOutputBuffers;

    public I dequeuedInputBuffer;

    public E exception;
    public boolean flushed;
    public boolean released;
    public int skippedOutputBufferCount;
    public final Thread decodeThread;

    public SimpleBufferDecoder(I[] inputBuffers, O[] outputBuffers) {
        queuedInputBuffers = new ArrayDeque<>();
        queuedOutputBuffers = new ArrayDeque<>();
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = (I) new SimpleInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = (O) new ReusableOutputBuffer(
                    new OutputBufferReleaser((ConcreteBufferDecoder) this));
        }
        decodeThread = new DecodeThread(this, "ExoPlayer:SimpleDecoder");
        decodeThread.start();
    }


    public final void flush() {
        synchronized (lock) {
            flushed = true;
            skippedOutputBufferCount = 0;
            if (dequeuedInputBuffer != null) {
                releaseInputBuffer(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                releaseInputBuffer(queuedInputBuffers.removeFirst());
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().clear();
            }
        }
    }

    
    @Override
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Attempts to decode the next buffer.
     *
     * @return Whether we may be able to decode another buffer.
     * @throws InterruptedException If interrupted whilst waiting.
     */
    public final boolean decodeOneBuffer() throws InterruptedException {
        // Wait for our first input buffer to process and a free output buffer to populate.
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        synchronized (lock) {
            while (!released && ((queuedInputBuffers.isEmpty()) || (availableOutputBufferCount == 0))) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            resetDecoder = flushed;
            flushed = false;
        }

        if (inputBuffer.isEndOfStream()) {
            // Mark the output as end of stream.
            outputBuffer.setFlags(4);
        } else {
            if (inputBuffer.isDecodeOnly()) {
                // Mark the output as decode-only.
                outputBuffer.setFlags(Integer.MIN_VALUE);
            }
            BaseException2 decodeException;
            try {
                decodeException = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                decodeException = new LoadException("Unexpected decode error", e);
            } catch (OutOfMemoryError e) {
                decodeException = new LoadException("Unexpected decode error", e);
            }
            if (decodeException != null) {
                synchronized (lock) {
                    exception = (E) decodeException;
                }
                return false;
            }
        }

        synchronized (lock) {
            if (flushed) {
                // The decoder was flushed after we started decoding this buffer.
                outputBuffer.clear();
            } else if (outputBuffer.isDecodeOnly()) {
                skippedOutputBufferCount++;
                outputBuffer.clear();
            } else {
                skippedOutputBufferCount = 0;
                queuedOutputBuffers.addLast(outputBuffer);
            }
            releaseInputBuffer(inputBuffer);
        }
        return true;
    }

    public final void releaseInputBuffer(I inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    
    @Override
    public Object dequeueInputBuffer() throws BaseException2 {
        synchronized (lock) {
            maybeThrowException();
            Assertions.checkState(dequeuedInputBuffer == null);
            I inputBuffer =
                    availableInputBufferCount == 0 ? null : availableInputBuffers[--availableInputBufferCount];
            dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }


        /**
         * Attempts to dequeue an output buffer.
         *
         * @return The dequeued buffer, or null if no buffer has been decoded.
         * @throws E Thrown if an exception has occurred.
         */
    @Override
    public Object dequeueOutputBuffer() throws BaseException2 {
        synchronized (lock) {
            maybeThrowException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    @Override
    public void queueInputBuffer(Object o) throws BaseException2 {
        I inputBuffer = (I) o;
        synchronized (lock) {
            maybeThrowException();
            Assertions.checkArgument(inputBuffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    /**
     * Notifies the decoder thread if it's waiting for buffers to decode and if there's an available
     * output buffer in which the decoded data can be returned.
     */
    public final void maybeNotifyDecodeLoop() {
        if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
            lock.notify();
        }
    }

    /**
     * Throws an exception if there is one.
     *
     * @throws E If there is one.
     */
    public final void maybeThrowException() throws E {
        E decodeException = exception;
        if (decodeException != null) {
            throw decodeException;
        }
    }

    /**
     * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
     *
     * @param inputBuffer    The buffer to decode.
     * @param outputBuffer   The output buffer to populate.
     * @param reset         true if decoder was flushed (and hence needs to be reset)
     *                                 .
     * @return An exception if decoding was unsuccessful.
     */
    public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

}
