/*
 * Three one-line routines: a value-and-separator append, an index-product put and a seeded string
 * hash, none keeping state.
 */
package unnamed;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class InlineUtils {

    private InlineUtils() {
    }

    // Append a part and its separator.

    public static void appendTo(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    // Indexed puts.

    public static void lookup(int index, int factor, Map<String, Integer> map, String name) {
        // lookup writes to the map: it stores index * factor under name and reads nothing.
        map.put(name, index * factor);
    }

    // Seeded hashes.

    public static int toInt(byte[] data, byte[] key, String text, int seed) {
        // toInt XORs seed with the hash of decoded part plus text.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }
}
