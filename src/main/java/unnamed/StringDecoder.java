/*
 * Turns byte arrays into text. decode reads the data array as UTF-8, and every one-line alias
 * forwards to it with the same arguments, so all of them give the same string for the same data.
 * The check helpers throw a NullPointerException, with the decoded data as the message, when their
 * checked argument is null; otherwise they do the plain operation. The remaining methods are small
 * arithmetic and text helpers that do not use decode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The code's hidden strings. Each one is a pair of byte arrays (the data and a key); they are handed
 * back as the bytes stand, with no key applied, so the empty arrays of the code give empty strings.
 */
public final class StringDecoder {

    private static final String TAG = "StringDecoder";

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Invalid UTF-8 sequences become U+FFFD replacement characters, never an exception. A null
        // data array throws a NullPointerException.
        return new String(data, StandardCharsets.UTF_8);
    }

    // The same, under the other names that the code calls.

    public static String apply(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decode8L(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeAll(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeSeparator(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decryptStr(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String fromBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String ident(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String inverse(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String invokeHiddenMethod(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String lookup(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String mark(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String readText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String report(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String resolve(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String resolveDelimiter(byte[] data, byte[] key) {
        return decode(data, key);
    }

    /**
     * This and resourceDescriber differ only in the case of the first letter, which Java treats as
     * two separate names.
     */
    public static String ResourceDescriber(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String resourceDescriber(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String serialize(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String text(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String 寄劾栔瘕瓹剘嫻烱(byte[] data, byte[] key) {
        return decode(data, key);
    }

    // Checks whose message is a hidden string.

    public static int checkedLength(byte[] data, byte[] key, String text) {
        // Throws before text.length() would, so the failure carries the decoded message instead of
        // a bare one.
        if (text == null) {
            throw new NullPointerException(decode(data, key));
        }
        return text.length();
    }

    public static String lowercaseChecked(byte[] data, byte[] key, Locale checked, String text, Locale locale) {
        // Only checked is tested for null. text and locale are used without a check, so a null
        // text still throws from toLowerCase, without the decoded message.
        if (checked == null) {
            throw new NullPointerException(decode(data, key));
        }
        return text.toLowerCase(locale);
    }

    public static void addChecked(byte[] data, byte[] key, Object checked, Set<String> set, String value) {
        // Only checked is tested. The value added is a separate argument, and a null set throws
        // from add.
        if (checked == null) {
            throw new NullPointerException(decode(data, key));
        }
        set.add(value);
    }

    public static int hashOf(byte[] data, byte[] key, String text, int seed) {
        // The decoded text is put in front of text before hashing, and the hash is then XORed with
        // the seed. A null text is appended as the four letters null rather than throwing.
        return (decode(data, key) + text).hashCode() ^ seed;
    }

    public static void logReceive(byte[] data, byte[] key, String tag, String receiver, int code, Intent intent) {
        // Joins receiver, code, the decoded text and the intent's action with no separators in
        // between. For example, receiver R, code 7 and decoded text " got " give "R7 got "
        // followed by the action.
        Log.d(tag, receiver + code + decode(data, key) + intent.getAction());
    }

    // Outlined routines that some callers reach through this class.

    public static double accumulateSquare(double value, double mean, double sum) {
        // Adds one squared deviation to a running sum. Value 5, mean 3 and sum 10 give 10 + 4 =
        // 14. Summed over a sample, this builds the numerator of the variance.
        double delta = value - mean;
        return sum + delta * delta;
    }

    public static void appendPart(Object value, StringBuilder builder, char separator) {
        builder.append(value).append(separator);
    }

    public static String concatParts(Object first, char separator, Object second, char separator2, Object third) {
        // The leading empty string makes every + a string concatenation, and nulls show as null.
        // (1, ',', null, ';', 2) gives 1,null;2.
        return "" + first + separator + second + separator2 + third;
    }

    public static String ResourceDescriber(Context context) {
        return describeContext(context);
    }

    public static String decodeFor(Context context) {
        return describeContext(context);
    }

    public static String describeContext(Context context) {
        // A null context gives an empty result instead of a NullPointerException.
        return context == null ? "" : context.getPackageName();
    }

    public static int hashInterpolator(Animation animation) {
        return animation.getInterpolator().hashCode();
    }

    public static void putIndexed(int index, int factor, Map<String, Integer> map, String key) {
        // Stores index times factor under key, replacing any earlier value: index 3 and factor 40
        // store 120. The product is int arithmetic and wraps on overflow.
        map.put(key, index * factor);
    }
}
