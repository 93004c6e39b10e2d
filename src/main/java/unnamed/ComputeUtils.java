/*
 * Static helpers that start and extend string builders, build indexed keys, probe whether resource
 * ids resolve, and store entry-name lengths or products in maps.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class ComputeUtils {

    private ComputeUtils() {
    }

    // Builders that start with a value.

    public static StringBuilder startBuilder(String text) {
        // A null text throws; otherwise the builder starts out holding text.
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendAndFinish(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part goes in before value, and the whole builder content comes back, not
        // just the new part.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendSeparator(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    // Keys: the prefix and the index.

    public static String buildQuery(String prefix, StringBuilder builder, int index) {
        // Example: a builder holding q, prefix _ and index 3 give q_3; the builder keeps that
        // text, so reusing it keeps appending.
        return builder.append(prefix).append(index).toString();
    }

    // Probes: whether an id resolves.

    public static boolean hasResource(Context context, int id) {
        // A missing id shows up as Resources.NotFoundException, which is turned into false instead
        // of escaping.
        try {
            context.getResources().getResourceName(id);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void recordEntry(Number id, Context context, Map<String, Integer> map, String name) {
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Indexed puts: store the entry and return the next index.

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Stores index × factor, then returns next + step without reading index: index 2, factor
        // 3, next 4 and step 1 store 6 and return 5.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateSquaredDiff(double value, double mean, double sum) {
        // Example: value 0, mean 2 and sum 3 give 7.
        double delta = value - mean;
        return sum + delta * delta;
    }
}
