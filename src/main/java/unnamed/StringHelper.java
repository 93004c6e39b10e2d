/*
 * newBuilder starts a builder with the code's decimal digits. buildMessage then appends the
 * decoded data and the value: code 404, data ": " and value x give "404: x".
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class StringHelper {

    private StringHelper() {
    }

    // Builders that start with a value.

    public static StringBuilder newBuilder(int code) {
        return new StringBuilder().append(code);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String buildMessage(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }
}
