/*
 * Static helpers that store a product in a map, lowercase text, and add to a set on a condition.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    // Indexed puts.

    public static void putEntry(int index, int factor, Map<String, Integer> map, String name) {
        // Stores index times factor, with int wrap-around on overflow: index 3 and factor 4 put 12
        // under name and replace any earlier value.
        map.put(name, index * factor);
    }

    // Case conversion.

    public static String applyLocale(byte[] data, byte[] key, Locale locale, String text, Locale fallback) {
        return text.toLowerCase(locale);
    }

    // Set entries: add the part unless it is the hidden one.

    public static void addToSet(byte[] data, byte[] key, String text, Set<String> set, String item) {
        // A null text throws here, an item whose text equals the decoded value is skipped, and the
        // set itself ignores repeats.
        if (!text.equals(StringDecoder.decode(data, key))) {
            set.add(item);
        }
    }
}
