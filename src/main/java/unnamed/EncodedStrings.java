/*
 * A static pass-through to StringDecoder.decode, so callers can decode a data and key pair through
 * this class name. It adds no logic of its own.
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    // Hidden strings, handed back as given.

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
