/*
 * A named thread that keeps calling the decoder's decodeOneBuffer until it returns false. An
 * interruption is turned into an IllegalStateException, which ends the thread.
 */
package unnamed;

public final class DecodeThread extends Thread {

    public final SimpleBufferDecoder<?, ?, ?> decoder;

    public DecodeThread(SimpleBufferDecoder<?, ?, ?> decoder, String name) {
        super(name);
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {
            while (decoder.decodeOneBuffer()) {
                // Decode until released.
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
