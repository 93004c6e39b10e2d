/*
 * Stateless static helpers, each wrapping one short chain of calls. They build and finish
 * StringBuilder text from decoded prefixes or resource names, probe whether a resource id
 * resolves, store scaled indexes in a map, accumulate squared deviations, and hash text after
 * decoding a prefix or storing it in a Bundle. Several public names share one body, and the
 * numeric and bundle families delegate to the private addSquare and hashStoredText. Each call
 * changes only the builder, map, set or bundle it is handed.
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
public final class SharedRoutines {

    private SharedRoutines() {
    }

    // Builders that start with a value.

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded bytes go in before value. toString returns the builder's whole content,
        // including whatever the caller appended earlier.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    // Keys: the prefix and the index.

    public static StringBuilder buildKey(String prefix, StringBuilder builder, int index) {
        // Returns the same builder so further appends chain; prefix "k" and index 3 append "k3".
        return builder.append(prefix).append(index);
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // The separator follows every value, so a loop leaves a trailing one: 1, 2 and 3 with ','
        // give "1,2,3,".
        builder.append(value).append(separator);
    }

    // Resource names and strings appended.

    public static void appendDelimitedEntryName(StringBuilder builder, char before, Resources resources, int id, char after) {
        // getResourceEntryName gives only the entry part of the name, so an entry named icon
        // between '[' and ']' appends "[icon]". An id that does not resolve throws
        // Resources.NotFoundException.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    /**
     * The package comes from id but the type name from typeId, two separate lookups. With ':' as
     * separator the result looks like "android:drawable".
     */
    public static void appendEntryNames(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceName(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceValue(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    /**
     * Context.getString resolves the id under the context's current configuration. An unknown id
     * throws Resources.NotFoundException.
     */
    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    public static String joinWithString(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    // Probes: whether an id resolves.

    public static boolean hasResource(Context context, int id) {
        // getResourceName throws Resources.NotFoundException for an id that does not resolve, so
        // the exception itself is the answer and the returned name is discarded.
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    // Indexed puts: store the entry and return the next index.

    public static int stepMap(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // The stored value is index times factor, so index 4 and factor 8 store 32 under the name.
        // The return value ignores the map and is next plus step, which lets the caller advance
        // its own counter. The int product wraps silently for large operands.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Indexed puts.

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // put replaces any earlier value under the same name.
        map.put(name, index * factor);
    }

    public static void putScaledIndex(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateSquare(double value, double mean, double sum) {
        // Delegates to addSquare, so value 1, mean 4 and sum 0 return 9.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    // Seeded hashes.

    public static int mixStringCode(byte[] data, byte[] key, String text, int seed) {
        // The decoded prefix plus the text is hashed and then XORed with the seed. seedHash has
        // the same body.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int seedHash(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // Stores value in the bundle under the decoded key and returns value's String hash,
        // through the shared hashStoredText.
        return hashStoredText(data, key, bundle, value);
    }

    public static int bundleStringCode(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixBundleLabel(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    // Case conversion.

    public static String convertCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Only locale is used; data, key and fallback are ignored, and toLowerToken has the same
        // body.
        return text.toLowerCase(locale);
    }

    public static String toLowerToken(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // Skips item only when text equals the decoded bytes. equals is called on text, so a null
        // text throws.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addToken(byte[] data, byte[] key, String text, Set<String> set, String item) {
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    // The family bodies.

    private static double addSquare(double value, double mean, double sum) {
        // Shared body of accumulateSquare and accumulateSquaredDeviation. A squared deviation is
        // never negative, so for finite inputs the sum never decreases.
        double delta = value - mean;
        return sum + delta * delta;
    }

    /**
     * Shared body of the three bundle hash methods. putString overwrites any earlier value under
     * the decoded key, and the hash comes from value alone, so the key never affects the result. A
     * null value is stored first and then throws on hashCode.
     */
    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        return value.hashCode();
    }
}
