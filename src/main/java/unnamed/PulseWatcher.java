/*
 * Static helpers for text building, map filling, a variance sum and interpolator hashing. The
 * builder helpers change the StringBuilder they are given and return its whole text, so calls on
 * one builder add up.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class PulseWatcher {

    private PulseWatcher() {
    }

    // Builders that start with a value.

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendEntry(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // The decoded part goes first and the value second. appendType below does exactly the
        // same.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendType(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    // Keys: the prefix and the index.

    public static String buildKey(String prefix, StringBuilder builder, int index) {
        // Example: prefix "item" and index 3 append "item3" to whatever the builder already holds.
        return builder.append(prefix).append(index).toString();
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void registerResource(Number id, Context context, Map<String, Integer> map, String name) {
        // The stored value is the length of the resource's entry name, not the id. An unknown id
        // makes getResourceEntryName throw Resources.NotFoundException.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Indexed puts: store the entry and return the next index.

    public static int putAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Example: index 3, factor 4, next 5 and step 2 store 12 under the name and return 7.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateVariance(double value, double mean, double sum) {
        double delta = value - mean;
        // Example: value 5, mean 3 and running sum 10 give 14. Summing over all values and then
        // dividing gives the variance.
        return sum + delta * delta;
    }

    // Interpolator hashes.

    public static int interpolatorHash(Animation animation) {
        // This hashes the interpolator object of the animation, so two animations that share an
        // interpolator give the same value.
        return animation.getInterpolator().hashCode();
    }
}
