/*
 * Stateless static helpers that callers pass their operands to. Each one finishes a builder,
 * accumulates a squared deviation, mixes a decoded prefix into a seeded hash, lowercases text, or
 * adds to a set. None of them keeps state, so they can be called in any order and from any thread
 * that owns the arguments.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class SharedOps {

    private SharedOps() {
    }

    // Append the parts and hand back the text.

    public static String finishString(StringBuilder builder, Object value, char end) {
        // append(char) adds one character after the value's string form, so builder "f(", value 7
        // and end ')' give "f(7)".
        return builder.append(value).append(end).toString();
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double addSquaredDeviation(double value, double mean, double sum) {
        // For value 5, mean 3 and sum 10, delta is 2 and the result is 14. Summing over all values
        // gives the numerator of a variance.
        double delta = value - mean;
        return sum + delta * delta;
    }

    // Seeded hashes.

    public static int mixHash(byte[] data, byte[] key, String text, int seed) {
        // The decoded bytes come first, then the text. XOR with the seed flips the hash bits where
        // the seed has ones, so seed 0 leaves the String hash unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Case conversion.

    public static String lowerCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Only locale is used; data, key and fallback are ignored. A null text throws
        // NullPointerException.
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // The text is what gets compared, but item is what lands in the set. Set.add ignores an
        // item that is already there.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }
}
