/*
 * Static one-line routines grouped in families of identical bodies under several names: builder
 * appends ending in toString, value-and-separator appends, resource-name appends, map puts and
 * lookups, squared-deviation sums, seeded string hashes, bundle puts, lowercase conversion and
 * filtered set adds. Three families route through a private body at the end of the class, so one
 * edit there reaches every alias; the rest repeat the body, so an edit must go into each copy. No
 * method keeps state; every effect lands on the builder, map, set or bundle passed in.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class InlineHelpers {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private InlineHelpers() {
    }

    // Builders that start with a value.

    public static StringBuilder newBuilder(String text) {
        // Returns a fresh builder already holding text, so later appends from this class follow
        // it; startBuilder is the same.
        return new StringBuilder(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Appends the decoded part, then value, and returns the builder's whole text, not only
        // what was added; the builder keeps it all, so a builder holding "x=" with value 5 returns
        // "x=", the decoded part and "5", and a later call continues from there.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    /**
     * The tail is the string resource id resolved through context; the decoded part is appended
     * first, so if getString throws for an unknown id the builder already holds that part.
     */
    public static String appendContextResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    /**
     * appendLast, appendLastSegment, appendPart and appendSegment repeat appendAndBuild; value
     * goes through append(Object), so null appends "null".
     */
    public static String appendLast(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendLastSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    /**
     * The tail is the entry name of id, the last part of its full resource name without package or
     * type; appendResourceEntry below is the same.
     */
    public static String appendResource(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendSegment(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    /**
     * appendStringAndBuild and appendStringResource repeat appendContextResource, decoded part
     * first, then the resolved string.
     */
    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    public static String appendStringResource(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    // Keys: the prefix and the index.

    public static String buildKey(String prefix, StringBuilder builder, int index) {
        // Appends prefix, then index in decimal, and returns the whole builder text: an empty
        // builder, prefix "item" and index 3 give "item3".
        return builder.append(prefix).append(index).toString();
    }

    // Append a part and its separator.

    public static void appendEntry(Object value, StringBuilder builder, char separator) {
        // appendEntry, appendPart and appendWithSeparator each leave a trailing separator, so a
        // then b with ',' gives "a,b,"; nothing here removes the last one.
        builder.append(value).append(separator);
    }

    public static void appendPart(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    // Joins.

    public static String concatParts(Object first, char separator1, Object second, char separator2, Object third) {
        // The leading "" makes every + a string concatenation, so each separator joins as a
        // character: ("a", '/', 1, ':', null) gives "a/1:null".
        return "" + first + separator1 + second + separator2 + third;
    }

    public static String joinParts(Object first, char separator1, Object second, char separator2, Object third) {
        return "" + first + separator1 + second + separator2 + third;
    }

    // Resource names and strings appended.

    public static void appendDelimitedResource(StringBuilder builder, char before, Resources resources, int id, char after) {
        // Writes before, the entry name of id, then after, returning nothing; appendResourceEntry
        // and appendResourceTagged below do the same with the same parameter order.
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    /**
     * Writes the package name of id, separator, then the type name of typeId; the two ids are
     * separate, so the parts may come from different resources. This overload of appendResource
     * takes Resources first and returns void, while the one above returns the builder text, so the
     * argument types pick which body runs.
     */
    public static void appendResource(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceEntry(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    /**
     * appendResourceName and appendResourceNames repeat the package-then-type body above.
     */
    public static void appendResourceName(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceNames(Resources resources, int id, StringBuilder builder, char separator, int typeId) {
        builder.append(resources.getResourcePackageName(id)).append(separator)
                .append(resources.getResourceTypeName(typeId));
    }

    public static void appendResourceTagged(StringBuilder builder, char before, Resources resources, int id, char after) {
        builder.append(before).append(resources.getResourceEntryName(id)).append(after);
    }

    /**
     * Appends the string resource and returns the whole builder text; buildWithString and
     * finishWithString are the same, and this appendStringAndBuild overload appends no decoded
     * part.
     */
    public static String appendStringAndBuild(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    public static String buildWithString(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    public static String finishWithString(Context context, int id, StringBuilder builder) {
        return builder.append(context.getString(id)).toString();
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void applyValue(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the entry name of id under name; id.intValue() narrows any Number,
        // so a Long past int range wraps before the lookup. resolveEntry is the same, and a
        // repeated name overwrites.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void resolveEntry(Number id, Context context, Map<String, Integer> map, String name) {
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer lookup(byte[] data, byte[] key, Map<String, Integer> map) {
        // Reads the value under the decoded key; a key never put gives null, which throws
        // NullPointerException if the caller unboxes it to int. lookupValue is the same.
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer lookupValue(byte[] data, byte[] key, Map<String, Integer> map) {
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts: store the entry and return the next index.

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Stores index * factor under name and returns next + step, so a caller can chain puts
        // while carrying a counter: index 2, factor 5, next 7, step 1 stores 10 and returns 8.
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    public static int putEntryAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        return putScaledAndStep(index, factor, map, name, next, step);
    }

    // Indexed puts.

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Stores index * factor under name, replacing any earlier value; the int product wraps
        // rather than failing. putIndexed, putIndexedEntry and putOffsetValue are the same.
        map.put(name, index * factor);
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    public static void putIndexedEntry(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    public static void putOffsetValue(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // Returns sum plus the square of value - mean: value 5, mean 3, sum 1 gives 1 + 4 = 5.
        // Passing each sample with the running total as sum adds up all squared deviations; the
        // four aliases share addSquare.
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquare(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    public static double addSquaredDeviation(double value, double mean, double sum) {
        return addSquare(value, mean, sum);
    }

    // Seeded hashes.

    public static int hashWithSeed(byte[] data, byte[] key, String text, int seed) {
        // Joins the decoded part in front of text, takes String.hashCode, then XORs with seed;
        // seed 0 leaves the hash as is, and XOR with the same seed again restores the plain hash.
        // Swapping the join order changes the result.
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixString(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int mixStringHash(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    public static int seededHash(byte[] data, byte[] key, String text, int seed) {
        return (StringDecoder.decode(data, key) + text).hashCode() ^ seed;
    }

    // Lengths.

    public static int lengthOf(byte[] data, byte[] key, String text) {
        // Returns text's length in UTF-16 code units, so a character outside the Basic
        // Multilingual Plane counts as two.
        return text.length();
    }

    // Hashes: put the text into the bundle and hash it.

    public static int bundleStringHash(byte[] data, byte[] key, Bundle bundle, String value) {
        // All five put value into bundle under the decoded key, replacing any earlier value there,
        // and return value.hashCode() through hashStoredText.
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int hashBundleText(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int mixBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    public static int putStringHash(byte[] data, byte[] key, Bundle bundle, String value) {
        return hashStoredText(data, key, bundle, value);
    }

    // Interpolator hashes.

    public static int interpolatorHash(Animation animation) {
        // Returns the hash code of whatever interpolator the animation holds at the moment of the
        // call.
        return animation.getInterpolator().hashCode();
    }

    // Case conversion.

    public static String applyLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Lowercases text under locale's rules, so the same text can lower differently in
        // different locales; changeCase, convertCase, lowercaseWithLocale and normalizeCase repeat
        // it.
        return text.toLowerCase(locale);
    }

    public static String changeCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    public static String convertCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    public static String lowercaseWithLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    public static String normalizeCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addEntry(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // The test is on text, while item is what gets added; an item already in the set leaves it
        // unchanged. addToSet is the same.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }

    // The family bodies.

    private static double addSquare(double value, double mean, double sum) {
        // Shared body of the four squared-deviation aliases; delta is computed once and multiplied
        // by itself.
        double delta = value - mean;
        return sum + delta * delta;
    }

    private static int hashStoredText(byte[] data, byte[] key, Bundle bundle, String value) {
        // Shared body of the bundle aliases: the put comes first, so it has happened before
        // hashing, and the hash is of value alone, never of the key.
        bundle.putString(StringDecoder.decode(data, key), value);
        return value.hashCode();
    }

    private static int putScaledAndStep(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Shared body of the put-and-advance aliases; name.toString() turns any CharSequence, such
        // as a StringBuilder, into a fixed String key, so later edits to that builder never reach
        // the map.
        map.put(name.toString(), index * factor);
        return next + step;
    }
}
