/*
 * release passes this buffer back to the owner fixed at construction; data is a public ByteBuffer
 * that stays null until someone sets it.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * An output buffer that goes back to its decoder when released.
 */
public class ReusableOutputBuffer extends OutputBuffer {

    public final OutputBufferReleaser owner;
    public ByteBuffer data;

    public ReusableOutputBuffer(OutputBufferReleaser owner) {
        this.owner = owner;
    }

    public void release() {
        owner.release(this);
    }
}
