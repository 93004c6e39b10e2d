/*
 * Static helpers that each do one fused step. They start a StringBuilder, append StringDecoder's
 * text for a data and key pair followed by a value, resource entry name or string resource, or
 * build an indexed key. Others store a scaled count, add a squared deviation, or put a decoded key
 * into a Bundle. Every append helper returns the builder's whole text, not just the added part,
 * and leaves that text in the builder.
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
public final class ValueHelper {

    private ValueHelper() {
    }

    // Builders that start with a value.

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendLastPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    /**
     * Same body as appendLastPart: decoded text, then value through String.valueOf, so a null
     * value appends "null".
     */
    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendResourceInfo(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // getResourceEntryName gives the bare entry name, without the package or type parts.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    // Keys: the prefix and the index.

    public static String buildIndexedKey(String prefix, StringBuilder builder, int index) {
        // With prefix "k" and index 3, an empty builder becomes "k3"; any earlier text stays in
        // front.
        return builder.append(prefix).append(index).toString();
    }

    // Indexed puts: store the entry and return the next index.

    public static int countAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // Stores index times factor and returns next plus step, so the stored value and the
        // returned index are independent. For example, index 2, factor 5, next 3 and step 1 store
        // 10 and return 4.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateSquaredDeviation(double value, double mean, double sum) {
        // Value 7, mean 5 and sum 3 return 3 + 4 = 7; dividing the final sum by the count gives
        // the variance.
        double delta = value - mean;
        return sum + delta * delta;
    }

    // Hashes: put the text into the bundle and hash it.

    public static int hashWithBundle(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        // Returns the value's hashCode, so a null value throws here after the put has already
        // happened.
        return value.hashCode();
    }
}
