/*
 * Returns a ReusableOutputBuffer to the ConcreteBufferDecoder given at construction, by passing it
 * to that decoder's releaseOutputBuffer; it keeps no other state.
 */
package unnamed;

public final class OutputBufferReleaser {

    public final ConcreteBufferDecoder decoder;

    public OutputBufferReleaser(ConcreteBufferDecoder decoder) {
        this.decoder = decoder;
    }

    public void release(ReusableOutputBuffer buffer) {
        decoder.releaseOutputBuffer(buffer);
    }
}
