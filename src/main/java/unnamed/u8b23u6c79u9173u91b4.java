/*
 * One static method passing data and key to StringDecoder.decode and returning its result
 * unchanged.
 */
package unnamed;

/**
 * A hidden-string helper under an escaped name: the bytes are handed back as they are, by
 * {@link StringDecoder}.
 */
public final class u8b23u6c79u9173u91b4 {

    private u8b23u6c79u9173u91b4() {
    }

    public static String 寄劾栔瘕瓹剘嫻烱(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
