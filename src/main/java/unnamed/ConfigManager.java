/*
 * Static helpers that build indexed keys, probe resource ids, and store entry-name lengths,
 * products or squared-deviation sums.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class ConfigManager {

    private ConfigManager() {
    }

    // Keys: the prefix and the index.

    public static String buildKey(String prefix, StringBuilder builder, int index) {
        // Appends onto whatever the builder holds: an empty builder, prefix id_ and index 7 give
        // id_7.
        return builder.append(prefix).append(index).toString();
    }

    // Probes: whether an id resolves.

    public static boolean hasResource(Context context, int id) {
        // Only Resources.NotFoundException is caught, which turns an unknown id into false.
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void applyResource(Number id, Context context, Map<String, Integer> map, String name) {
        // The map gets a length, so an entry named background stores 10, and an unknown id throws
        // before the map changes.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Indexed puts: store the entry and return the next index.

    public static int storeEntry(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // The stored product and the returned index are independent: index 1, factor 8, next 9 and
        // step 2 store 8 and return 11.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        // Example: value 4, mean 4 and sum 6 give 6, since a value at the mean adds nothing.
        double delta = value - mean;
        return sum + delta * delta;
    }
}
