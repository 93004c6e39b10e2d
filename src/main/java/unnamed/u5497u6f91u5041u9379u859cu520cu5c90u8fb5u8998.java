/*
 * Static helpers that append StringDecoder.decode(data, key) to a caller's StringBuilder,
 * optionally followed by a value, and return the builder's whole text.
 */
package unnamed;

/**
 * A hidden-string helper under an escaped name: appends the hidden part ({@link StringDecoder} hands the bytes
 * back as they are) and hands back the text.
 */
public final class u5497u6f91u5041u9379u859cu520cu5c90u8fb5u8998 {

    private u5497u6f91u5041u9379u859cu520cu5c90u8fb5u8998() {
    }

    public static String 獕燦慃总洴桞胟梨(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The caller's builder is changed in place, so its earlier contents lead the result and it
        // keeps the appended text. A null value goes through append(Object) and adds "null".
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String 楪廌瘶荮罺莼(byte[] data, byte[] key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, key)).toString();
    }
}
