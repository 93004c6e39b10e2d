/*
 * Small helpers over maps, sets, strings and resources; some of them look up or compare against
 * text from StringDecoder.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class CallHelper {

    private CallHelper() {
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void applyEntry(Number id, Context context, Map<String, Integer> map, String name) {
        // Stores the length of the resource's entry name, not the id itself; an unknown id makes
        // getResourceEntryName throw Resources.NotFoundException.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer readEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        // Gives null when the map has no entry under the decoded key.
        return map.get(StringDecoder.decode(data, key));
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        double delta = value - mean;
        // For example, value 2, mean 5 and sum 0 give 9.
        return sum + delta * delta;
    }

    // Lengths.

    public static int textLength(byte[] data, byte[] key, String text) {
        // The result is the number of UTF-16 chars in text.
        return text.length();
    }

    // Case conversion.

    public static String convertCase(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        // Lower-cases by the rules of locale, which differ by language: under Turkish, "I" becomes
        // a dotless i.
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // The comparison is case-sensitive; item is added only when text differs, and a set
        // already holding it stays unchanged.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }
}
