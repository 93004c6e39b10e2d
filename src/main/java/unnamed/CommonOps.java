/*
 * Static helpers that append with a separator, store resource entry-name lengths and products in
 * maps, look values up under a decoded key, and compute lengths, deviations and interpolator
 * hashes.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class CommonOps {

    private CommonOps() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void registerEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the entry name, not the name: an id whose entry name is icon stores
        // 4, and an unknown id throws Resources.NotFoundException before the map changes.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer valueForEncodedKey(byte[] data, byte[] key, Map<String, Integer> map) {
        // Returns null when nothing is stored under the decoded key, so a caller that unboxes the
        // result must check it first.
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts.

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String name) {
        map.put(name, index * factor);
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // Example: value 1, mean 4 and sum 0 give 9.
        double delta = value - mean;
        return sum + delta * delta;
    }

    // Lengths.

    public static int checkedLength(byte[] data, byte[] key, String text) {
        return text.length();
    }

    // Interpolator hashes.

    public static int hashAnimation(Animation animation) {
        // Hashes the interpolator object the animation holds, so two animations that share one
        // interpolator instance give the same number.
        return animation.getInterpolator().hashCode();
    }

    // Case conversion.

    public static String lowercaseWith(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addChecked(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // The set gets item only when text is not equal to the decoded value.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }
}
