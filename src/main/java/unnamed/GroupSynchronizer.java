/*
 * Four static helpers: a trailing-separator append, a three-part join, an index-times-factor map
 * put, and a seeded hash of a decoded prefix joined to text.
 */
package unnamed;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class GroupSynchronizer {

    private GroupSynchronizer() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    // Joins.

    public static String resourcePath(Object first, char separator1, Object second, char separator2, Object third) {
        // The leading empty string makes every + a string concatenation, so chars join as text: a,
        // '/', b, '.', c give "a/b.c", and null parts print as "null".
        return "" + first + separator1 + second + separator2 + third;
    }

    // Indexed puts.

    public static void putScore(int index, int factor, Map<String, Integer> map, String name) {
        // Stores index times factor under name: 2 and 9 store 18, and any earlier value is
        // replaced.
        map.put(name, index * factor);
    }

    // Seeded hashes.

    public static int hashLabel(byte[] data, byte[] key, String text, int seed) {
        // The String hash of the decoded text followed by text is XORed with seed; seed 0 leaves
        // the hash unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }
}
