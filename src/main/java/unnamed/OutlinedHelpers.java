/*
 * Static helpers grouped by shape: StringBuilder appends, some of which finish the text, and map
 * puts of scaled indices. Also squared-deviation steps, seeded hashes, bundle stores with hashing,
 * locale lowercasing and filtered set adds. Several public names share one body. The
 * squared-deviation and bundle-hash names delegate to addSquare and hashStoredText, so each of
 * those behaviours is written once.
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
public final class OutlinedHelpers {

    private OutlinedHelpers() {
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Appends the decoded part and then the entry name of id, and returns the whole builder
        // text.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendStringResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Same shape as appendEntry, but appends the string resource's text instead of its entry
        // name.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    // Keys: the prefix and the index.

    public static String buildKey(String prefix, StringBuilder builder, int index) {
        // Prefix row and index 2 on a builder holding a: give a:row2.
        return builder.append(prefix).append(index).toString();
    }

    // Append a part and its separator.

    public static void appendSeparated(Object value, StringBuilder builder, char separator) {
        // Overloaded with the Resources form of appendSeparated below; the argument types choose
        // which one runs.
        builder.append(value).append(separator);
    }

    // Joins.

    public static String joinParts(Object first, char separator1, Object second, char separator2, Object third) {
        // Values 1, '-', 2, '-', 3 give 1-2-3. The chars are appended as characters because the
        // expression is a string join from its start.
        return "" + first + separator1 + second + separator2 + third;
    }

    // Resource names and strings appended.

    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Package name of id and type name of typeId; the two ids can differ.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceName(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Same body as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceValue(StringBuilder builder, char before, Resources resources, int id, char after) {
        // '<', entry name logo and '>' give <logo>.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String buildWithString(Context context, int id, StringBuilder builder) {
        // Returns the whole builder text, including anything appended before the string resource.
        return builder.append(context.getString(id)).toString();
    }

    public static String resolveLabel(Context context, int id, StringBuilder builder) {
        // Same body as buildWithString.
        return builder.append(context.getString(id)).toString();
    }

    // Indexed puts: store the entry and return the next index.

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Puts index times factor under the name's string form and returns next plus step; index
        // plays no part in the result.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Indexed puts.

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        // Overwrites any earlier value under name; the int product wraps on overflow.
        map.put(name, index * factor);
    }

    public static void putMigration(int index, int factor, Map<String, Integer> map, String name) {
        // Same body as putIndexed.
        map.put(name, index * factor);
    }

    public static void putProduct(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // Value 7, mean 4 and sum 2 give 2 + 9 = 11.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    // Seeded hashes.

    public static int mixHash(byte[] data, byte[] key, String text, int seed) {
        // Same formula as OutlinedCalls.hashWith: the decoded part followed by text, hashed, then
        // XORed with seed.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Lengths.

    public static int checkedLength(byte[] data, byte[] key, String text) {
        // Uses only the text's length; data and key are ignored.
        return text.length();
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // All four bundle-hash names share hashStoredText, so changing it changes them all.
        return hashStoredText(data, key, bundle, value);
    }

    public static int bundleStringHash(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundleWith(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    // Case conversion.

    public static String normalizeWithLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    public static String toLocaleCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addChecked(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Adds item only when text is not the decoded part; adding an item already present changes
        // nothing.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addUnique(byte[] data, byte[] key, String text, Set<String> set, String item) {
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    // The family bodies.

    private static double addSquare(double value, double mean, double sum) {
        // Shared body; squaring makes the sign of the distance irrelevant.
        double delta = value - mean;
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String value) {
        // Stores the value under the decoded key before hashing, so a null value ends up stored
        // and then hashCode throws.
        bundle.putString(StringDecoder.decode(data, key), value);
        return value.hashCode();
    }
}
