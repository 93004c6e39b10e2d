/*
 * A buffer-driven decoder contract: input buffers are dequeued, filled and queued, output is
 * dequeued, and release frees the decoder; failures surface as BaseException2.
 */
package unnamed;

/**
 * A decoder fed through buffers: dequeue an input buffer, fill and queue it, then dequeue the output.
 */
public interface Decoder2<I, O, E extends BaseException2> {

    Object dequeueInputBuffer() throws BaseException2;

    Object dequeueOutputBuffer() throws BaseException2;

    void queueInputBuffer(Object inputBuffer) throws BaseException2;

    void release();
}
