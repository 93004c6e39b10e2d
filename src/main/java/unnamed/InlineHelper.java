/*
 * Static one-line routines in a few families: value-and-separator appends, map puts of entry-name
 * lengths or index products, map lookups under a decoded key, a length, and a debug log line.
 * Nothing is kept between calls; every effect lands on the builder or map the caller passes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

/**
 * Outlined helper routines that the code calls under these names. Each name does what its call
 * shape says; the hidden parts come from {@link StringDecoder}, which hands the bytes back as they are.
 */
public final class InlineHelper {

    private InlineHelper() {
    }

    // Append a part and its separator.

    public static void appendWithSeparator(Object value, StringBuilder builder, char separator) {
        // A trailing separator is always left: appending "a" then "b" with ',' gives "a,b,".
        builder.append(value).append(separator);
    }

    // Resource entries: the entry name's length, stored under the key.

    public static void putResolvedValue(Number id, Context context, Map<String, Integer> map, String name) {
        // The map gets the character count of the entry name, not the id; storeEntry below is the
        // same, and a name already present is overwritten.
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    public static void storeEntry(Number id, Context context, Map<String, Integer> map, String name) {
        map.put(name, context.getResources().getResourceEntryName(id.intValue()).length());
    }

    // Lookups under a hidden key.

    public static Integer lookupValue(byte[] data, byte[] key, Map<String, Integer> map) {
        return map.get(StringDecoder.decode(data, key));
    }

    public static Integer readEntry(byte[] data, byte[] key, Map<String, Integer> map) {
        return map.get(StringDecoder.decode(data, key));
    }

    // Indexed puts.

    public static void putIndexedValue(int index, int factor, Map<String, Integer> map, String name) {
        // The int product wraps past Integer.MAX_VALUE instead of failing.
        map.put(name, index * factor);
    }

    // Lengths.

    public static int lengthOf(byte[] data, byte[] key, String text) {
        return text.length();
    }

    // Intents.

    public static void logEventData(byte[] data, byte[] key, String tag, String name, int code, Intent intent) {
        // Logs at debug level: name, decoded part, code and the intent's action joined with no
        // separators; a null action prints "null".
        Log.d(tag, name + StringDecoder.decode(data, key) + code + intent.getAction());
    }
}
