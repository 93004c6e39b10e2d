/*
 * Static one-line helpers that build strings from resource names, fill maps with derived numbers,
 * and hash text. Several pairs share one body under two names, such as putEntry and putIndexed.
 * Where a helper takes two byte arrays, StringDecoder turns them into the string it uses as a key,
 * prefix or search text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // Appends the value's string form and then the separator, so 5 and ',' add "5,"; the
        // separator always comes after, never before.
        builder.append(value).append(separator);
    }

    // Resource names and strings appended.

    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        // Package of id, then the separator, then the type name of typeId, which is a second id;
        // nothing follows the type.
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceBetween(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static void appendResourceParts(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        // Returns the whole builder, including any text appended before this call.
        return builder.append(context.getString(id)).toString();
    }

    public static void appendTypeName(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    public static String formatRes(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void applyResource(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the entry name, not the name; an entry named icon stores 4.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void putResolvedValue(Number id, Context context, Map<String, Integer> map, String name) {
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer getByDecodedKey(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns null when the decoded key is absent from the map.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer lookupEncoded(byte[] data, byte[] key, Map<String, Integer> map) {
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts.

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Plain int product, so 3 and 4 give 12; large products wrap around past
        // Integer.MAX_VALUE.
        map.put(name, index * factor);
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateSquaredDiff(double value, double mean, double sum) {
        double delta = value - mean;
        // value 5, mean 3 and sum 1 give 1 + 4 = 5.
        return sum + delta * delta;
    }

    // Seeded hashes.

    public static int saltedHash(byte[] data, byte[] key, String text, int seed) {
        // String hash of prefix plus text, XOR the seed; a seed of 0 leaves the hash unchanged.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int seededHash(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Lengths.

    public static int countEncoded(byte[] data, byte[] key, String text) {
        // The text's length, so "abc" gives 3.
        return text.length();
    }

    public static int indexOfDecoded(byte[] data, byte[] key, String text) {
        // Returns -1 when the decoded text does not occur in text.
        return text.indexOf(StringDecoder.decode(data, key));
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        // A null value is stored first, and then hashCode throws NullPointerException.
        return value.hashCode();
    }
}
