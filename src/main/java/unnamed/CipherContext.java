/*
 * Holds the state for chaining blocks with one AesEngine.
 */
package unnamed;

/** The chaining state of a block cipher: its block size, the IV and the block that the next one is chained to. */
public final class CipherContext {
    public final AesEngine cipher;
    public final int blockSize;
    public final byte[] chainBlock;
    public byte[] iv;

    public CipherContext(AesEngine cipher, int blockSize) {
        this.cipher = cipher;
        this.blockSize = blockSize;
        // Zero-filled and blockSize bytes long; iv stays null until it is set.
        this.chainBlock = new byte[blockSize];
    }
}
