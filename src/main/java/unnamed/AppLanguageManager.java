/*
 * Gathers small static helpers that append to a StringBuilder, fill a map or bundle, hash,
 * lowercase or filter text. Helpers that take data and key get a string from
 * StringDecoder.decode(data, key). They use it as a bundle key, as a hash prefix, or as a value to
 * compare against.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class AppLanguageManager {

    private AppLanguageManager() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    // Resource names and strings appended.

    public static void appendSegments(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Takes the package name from id but the type name from typeId, so the two ids may name
        // different resources.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String finishBuilder(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    // Indexed puts.

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        // Replaces any earlier value under name; for example, index 3 and factor 4 store 12. The
        // int product wraps on overflow.
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // One step of a sum of squared deviations: value 5, mean 3 and sum 10 give 14.
        double delta = value - mean;
        return sum + delta * delta;
    }

    // Seeded hashes.

    public static int mixKey(byte[] data, byte[] key, String text, int seed) {
        // Hashes the decoded text followed by text, then XORs in the seed, so seed 0 leaves the
        // hash as it is.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Hashes: put the text into the bundle and hash it.

    public static int mixBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        // Returns the hash of value, not of the key, so a null value throws here.
        return value.hashCode();
    }

    // Case conversion.

    public static String lowercaseWithLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // The result depends on the locale; a Turkish locale, for example, lowercases 'I' to a
        // dotless i.
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // text, not item, is compared with the decoded string, and the Set ignores an item that is
        // already in it.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }
}
