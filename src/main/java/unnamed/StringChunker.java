/*
 * Gives the text's String hash XORed with the seed, so a seed of 0 leaves the hash unchanged. A
 * null text throws, with the decoded data as the message.
 */
package unnamed;

/**
 * Outlined helper routine that the code calls under this name: the text's hash, mixed with the seed.
 */
public final class StringChunker {

    private StringChunker() {
    }

    public static int miniHash(byte[] data, byte[] key, String text, int seed) {
        if (text == null) {
            throw new NullPointerException(StringDecoder.decode(data, key));
        }
        return text.hashCode() ^ seed;
    }
}
