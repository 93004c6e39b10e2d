/*
 * Builder helpers that append the text StringDecoder.decode makes from the given bytes and key,
 * optionally followed by a value, and return the builder's whole content as a string.
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class DecodedStrings {

    private DecodedStrings() {
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendDecoded(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The builder is changed in place, so the caller's builder still holds the appended text
        // after the call.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String buildDecoded(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }
}
