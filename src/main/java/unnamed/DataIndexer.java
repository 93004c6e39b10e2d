/*
 * Holds stateless static helpers. The builder helpers append a decoded part and then a value
 * before returning the built text. Others store indexed map entries, accumulate a squared
 * deviation, put a decoded key into a Bundle and log an intent's action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class DataIndexer {

    /**
     * The log tag that handleIntent uses.
     */
    private static final String TAG = "DataIndexer";

    private DataIndexer() {
    }

    // Builders that start with a value.

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    // Builders: append the hidden part, and hand back the text.

    public static String appendPart(byte[] data, byte[] key, StringBuilder builder, Object value) {
        // Appends to the given builder in place, so the caller's builder keeps the text after the
        // call.
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendPartAndBuild(byte[] data, byte[] key, StringBuilder builder, Object value) {
        return builder.append(StringDecoder.decode(data, key)).append(value).toString();
    }

    public static String appendResourceEntry(byte[] data, byte[] key, StringBuilder builder, Resources resources, int id) {
        // Appends the entry name of the resource id; an unknown id makes Resources throw
        // NotFoundException.
        return builder.append(StringDecoder.decode(data, key)).append(resources.getResourceEntryName(id)).toString();
    }

    public static String appendStringAndBuild(byte[] data, byte[] key, StringBuilder builder, Context context, int id) {
        // Resolves the string resource through the context before appending it.
        return builder.append(StringDecoder.decode(data, key)).append(context.getString(id)).toString();
    }

    // Keys: the prefix and the index.

    public static String buildEntryKey(String prefix, StringBuilder builder, int index) {
        // Appends to whatever the builder already holds. Example: prefix item and index 3 add
        // item3.
        return builder.append(prefix).append(index).toString();
    }

    // Indexed puts: store the entry and return the next index.

    public static int putEntryAndAdvance(int index, int factor, Map<String, Integer> map, CharSequence name, int next, int step) {
        // The stored value and the return value are independent: index 2 and factor 3 store 6,
        // while next 4 and step 1 return 5.
        map.put(name.toString(), index * factor);
        return next + step;
    }

    // Squared deviation: add the square of the distance from the mean.

    public static double accumulateDeviation(double value, double mean, double sum) {
        // Example: value 7, mean 5 and sum 10 give 10 plus 4, which is 14.
        double delta = value - mean;
        return sum + delta * delta;
    }

    // Hashes: put the text into the bundle and hash it.

    public static int mixBundleString(byte[] data, byte[] key, Bundle bundle, String value) {
        bundle.putString(StringDecoder.decode(data, key), value);
        // Returns String.hashCode of the value, which is the same for equal text on every run.
        return value.hashCode();
    }

    // Intents.

    public static void handleIntent(byte[] data, byte[] key, Intent intent) {
        // Logs at debug level; a null action appears as the text null.
        Log.d(TAG, StringDecoder.decode(data, key) + intent.getAction());
    }
}
