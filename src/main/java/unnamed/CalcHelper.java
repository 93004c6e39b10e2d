/*
 * Three small helpers: append a part with its separator, add a squared deviation to a sum, and a
 * seeded hash of decoded text joined with given text.
 */
package unnamed;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class CalcHelper {

    private CalcHelper() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // The separator follows every part, so a trailing one remains: "a" then "b" with ',' gives
        // "a,b,".
        builder.append(value).append(separator);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        double delta = value - mean;
        // For example, value 5, mean 3 and sum 1 give 1 + 4 = 5.
        return sum + delta * delta;
    }

    // Seeded hashes.

    public static int checksum(byte[] data, byte[] key, String text, int seed) {
        // The hash of the joined string is XORed with seed, so a seed of 0 leaves it unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }
}
