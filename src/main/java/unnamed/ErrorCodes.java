/*
 * A static pass-through to StringDecoder.decode for a data and key pair, so callers reach the
 * decoder under this class name.
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under this name; the hidden parts come from
 * {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
