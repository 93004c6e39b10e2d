/*
 * Static helpers grouped by shape, where several names in a group behave identically:
 * trailing-separator appends, text endings, three-part joins, resource-name appends, map puts,
 * sums of squares, seeded hashes, bundle puts and locale lowercasing. The resource helpers take
 * Resources, id and builder in differing positions, so callers must follow each method's own
 * order. The sum-of-squares and bundle-hash groups delegate to two private bodies at the end, so
 * changing either body changes every name in its group.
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
public final class Helpers {

    private Helpers() {
    }

    // Append a part and its separator.

    public static void appendItem(Object value, StringBuilder builder, char separator) {
        // The value is followed by the separator, so the last part also gets one: appending 7 and
        // then 8 with ';' gives "7;8;".
        builder.append(value).append(separator);
    }

    public static void appendPiece(Object value, StringBuilder builder, char separator) {
        // Has the same effect as appendItem: the builder changes in place and nothing is returned.
        builder.append(value).append(separator);
    }

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // Behaves the same as appendItem and appendPiece.
        builder.append(value).append(separator);
    }

    // Append the parts and hand back the text.

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        // Adds value and end, then returns the whole builder including earlier content: a builder
        // holding "a=" with 1 and ';' returns "a=1;".
        return builder.append(value).append(end).toString();
    }

    public static String finishLabel(StringBuilder builder, Object value, char end) {
        // Behaves like appendAndBuild; the builder keeps the added text after the call.
        return builder.append(value).append(end).toString();
    }

    // Joins.

    public static String joinParts(Object first, char separator1, Object second, char separator2, Object third) {
        // The leading empty string makes every + a string concatenation, so chars join as
        // characters instead of adding up as numbers: x, '.', y, '.', z give "x.y.z", and null
        // parts show as "null".
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String joinResourceName(Object first, char separator1, Object second, char separator2, Object third) {
        // Performs the same join as joinParts.
        return "" + first + separator1 + second + separator2 + third;
    }

    // Resource names and strings appended.

    public static String appendContext(Context context, int id, StringBuilder builder) {
        // Appends the string resource id and returns the full text; a missing id throws
        // Resources.NotFoundException.
        return builder.append(context.getString(id)).toString();
    }

    public static void appendEntryName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Writes before, then the entry name of id, then after: '[' and ']' around an entry named
        // title add "[title]".
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // The package name is read from id and the type name from typeId, so the two can come from
        // different resources.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Writes the same before, entry name and after sequence as appendEntryName.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceNames(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Behaves like appendResource: the package name of id, the separator, then the type name
        // of typeId.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourcePair(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Produces the same output as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourcePath(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Produces the same output as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceValue(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Produces the same output as appendEntryName.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSegment(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Produces the same output as appendEntryName.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendSeparated(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Produces the same output as appendEntryName.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        // Behaves like appendContext: appends the string resource and returns the builder's full
        // text.
        return builder.append(context.getString(id)).toString();
    }

    public static void appendTypedEntry(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Produces the same output as appendResource.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static String buildString(Context context, int id, StringBuilder builder) {
        // Behaves the same as appendContext.
        return builder.append(context.getString(id)).toString();
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void putResolvedValue(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the entry name, not the id: an entry named logo stores 4. The
        // Number is unboxed with intValue, so a larger Long is truncated.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer lookupValue(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns null when the decoded key is absent or maps to null, and unboxing that null into
        // an int throws.
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts.

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Stores index times factor under name and replaces any earlier value: 3 and 7 store 21,
        // and an int overflow wraps.
        map.put(name, index * factor);
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        // Behaves the same as putEntry.
        map.put(name, index * factor);
    }

    public static void putScaled(int index, int factor, Map<String, Integer> map, String name) {
        // Behaves the same as putEntry.
        map.put(name, index * factor);
    }

    public static void putScaledIndex(int index, int factor, Map<String, Integer> map, String name) {
        // Behaves the same as putEntry.
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // Delegates to addSquare, so all three deviation names give one result: value 4, mean 1
        // and sum 2 give 11.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        // Uses the same addSquare body as accumulateDeviation.
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDeviation(double value, double mean, double sum) {
        // Uses the same addSquare body as accumulateDeviation.
        return addSquare(value, mean, sum);
    }

    // Seeded hashes.

    public static int checkedInt(byte[] data, byte[] key, String text, int seed) {
        // The decoded text goes in front of text before hashing, and seed is XORed in; with seed 0
        // the result is the plain String hash of the joined text.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int keyedHash(byte[] data, byte[] key, String text, int seed) {
        // Computes the same as checkedInt.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixHash(byte[] data, byte[] key, String text, int seed) {
        // Computes the same as checkedInt.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixString(byte[] data, byte[] key, String text, int seed) {
        // Computes the same as checkedInt.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int stringSeed(byte[] data, byte[] key, String text, int seed) {
        // Computes the same as checkedInt.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Lengths.

    public static int checkedLength(byte[] data, byte[] key, String text) {
        // Returns the length of text alone; a null text throws.
        return text.length();
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Every bundle-hash name calls hashStoredText, which writes value under the decoded key
        // and returns value's hash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        // Computes the same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundleWith(byte[] data, byte[] key, Bundle bundle, String value) {
        // Computes the same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixBundleString(byte[] data, byte[] key, Bundle bundle, String value) {
        // Computes the same as bundleHash.
        return hashStoredText(data, key, bundle, value);
    }

    // Case conversion.

    public static String lowercaseChecked(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Lowercases with the given locale's rules: under a Turkish locale, "TITLE" becomes
        // "tıtle" with a dotless i.
        return text.toLowerCase(locale);
    }

    public static String normalizeTag(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Computes the same as lowercaseChecked.
        return text.toLowerCase(locale);
    }

    public static String toLocaleCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Computes the same as lowercaseChecked.
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addChecked(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Adds item, not text, and only when text differs from the decoded string; the match is
        // exact and case-sensitive, and a null text throws.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addUnique(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Behaves like addChecked; a set that already holds item stays unchanged.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    // The family bodies.

    private static double addSquare(double value, double mean, double sum) {
        // The squared delta treats both sides of the mean alike: around mean 4, the values 2 and 6
        // each add 4.
        double delta = value - mean;
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String value) {
        // A bundle that already holds the key has its value replaced.
        bundle.putString(StringDecoder.decode(data, key), value);
        // The result depends only on value, so the same value hashes alike whatever the key; a
        // null value is stored first and then hashCode throws.
        return value.hashCode();
    }
}
