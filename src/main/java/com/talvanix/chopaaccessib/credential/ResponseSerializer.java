/*
 * Static helpers that each turn a small input (a number, a string, a list, a byte array or an
 * Android Context) into a derived value such as a hash, a checksum, a matrix or a mapping, with no
 * state shared between calls. Several read app resources through the Context by numeric ID and
 * fold their properties into a number. Others rely on TimingLogger for a per-element step and on
 * StringDecoder for their text constants. Most methods that take an object return a neutral result
 * (zero, false, an empty string, array or set) when it is null, before touching it.
 */
package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ResponseSerializer {

    private static final int[] SEED_VALUES = new int[] {84, 151, 73};

    private final long revision = 30769L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public ResponseSerializer() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static boolean foldPreview(long value) {
        // Only values whose XOR with 0x14a31 is an exact multiple of 9 pass, since a negative
        // remainder is never zero unless the division is exact; for example, 0x14a31 itself gives
        // 0 and so returns true.
        return (value ^ 0x14a31L) % 9L == 0L;
    }

    /**
     * Population standard deviation: the mean is computed first, then TimingLogger.accumulate
     * folds each value with that mean into a running total, which is divided by n (not n − 1)
     * before the square root; a null or empty array gives 0.
     */
    public static double routeCertificate(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Computes exactly what routeCertificate computes, step for step.
     */
    public static double prepareConfig(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Polynomial string hash like String.hashCode but seeded with 47, so "" gives 47 and "a" gives
     * 47*31+97 = 1554; int overflow wraps silently.
     */
    public static int extractSubscription(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 47;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Same polynomial hash seeded with 29: "a" gives 29*31+97 = 996.
     */
    public static int evaluateLibrary(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 29;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Four values spaced by 6, so seed 10 gives {10, 16, 22, 28}; seeds near Integer.MAX_VALUE
     * wrap on overflow.
     */
    public static int[] downloadShortcut(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 6;
        }
        return values;
    }

    public static long extractContent(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167657);
        // Width goes into the high 32 bits and height into the low 32, masked so that a negative
        // height cannot sign-extend over the width; width 24 and height 16 give
        // 0x0000001800000010.
        long value = ((long) drawable.getIntrinsicWidth()) << 32;
        value ^= ((long) drawable.getIntrinsicHeight()) & 0xffffffffL;
        return drawable.isStateful() ? ~value : value;
    }

    /**
     * Joins the trimmed non-null entries, each followed by the decoded separator, so a non-empty
     * result ends with that separator; null entries are skipped.
     */
    public static String preparePayment(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static byte[] reconcileNetwork(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged; XOR with 0x2e undoes itself, so
        // running the method twice restores the input.
        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x2e;
        }
        return copy;
    }

    public static int[][] checkLibrary(int columns, int rows) {
        // Both dimensions are clamped to 0..32, so negative sizes yield an empty matrix rather
        // than an exception.
        int rowCount = Math.max(0, Math.min(32, rows));
        int columnCount = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[rowCount][columnCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Multiplication and addition bind tighter than ^, so this is (row*10) ^
                // (column+10): row 1, column 2 gives 10 ^ 12 = 6.
                matrix[row][column] = row * 10 ^ column + 10;
            }
        }
        return matrix;
    }

    public static int checkHistory(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131689747);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Letters and digits feed a case-insensitive polynomial hash, and any other character
            // is XORed in instead; "A-b" gives 97, then 97^45 = 76, then 76*31+98 = 2454.
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static int[][] convertTracking(int columns, int rows) {
        int rowCount = Math.max(0, Math.min(32, rows));
        int columnCount = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[rowCount][columnCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Evaluates as (row*71) ^ (column+71), so row 1, column 0 gives 71 ^ 71 = 0.
                matrix[row][column] = row * 71 ^ column + 71;
            }
        }
        return matrix;
    }

    public static boolean refreshDocument(Context context) {
        if (context == null) {
            return false;
        }
        // The score counts each of three resource IDs that TimingLogger.hasResource reports
        // absent, plus one string resource that is non-empty; any two of these four conditions are
        // enough to return true.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623945)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772046)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131167606)) {
            score++;
        }
        if (!context.getString(2131691244).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    /**
     * Same join as preparePayment: trimmed non-null entries, each followed by the decoded
     * separator.
     */
    public static String encryptComment(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static long combineOrder(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves resource references through to the final value before its fields
        // are read.
        context.getResources().getValue(2131166587, value, true);
        // The type goes in the high word and the raw data, masked, in the low word; if the value
        // resolves to text, that string's hashCode is XORed in too, and a negative hash
        // sign-extends and flips the high word as well.
        long result = (((long) value.type) << 32) ^ (value.data & 0xffffffffL);
        CharSequence text = value.string;
        if (text != null) {
            result ^= (long) text.toString().hashCode();
        }
        return result;
    }

    public static String readCoupon(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // try-with-resources closes the stream on every path; the header is read as int, int,
        // long, int (20 bytes), but the string puts the long last, so its field order differs from
        // the file's.
        try (DataInputStream reader = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int primary = reader.readInt();
            int secondary = reader.readInt();
            long tertiary = reader.readLong();
            int quaternary = reader.readInt();
            return Integer.toHexString(primary)
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + secondary
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + quaternary
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(tertiary);
        } catch (IOException ignored) {
            // Any IOException, including an EOFException from a resource shorter than 20 bytes,
            // yields the decoded fallback string instead of propagating.
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static Map<String, Integer> measureMembership(String seed, int iterations) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // The loop has no increment of its own: TimingLogger.advance returns the next index, so it
        // decides how i moves and when the loop ends; non-positive iterations give an empty map.
        for (int i = 0; i < Math.max(0, iterations);) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            i = TimingLogger.advance(i, 3, result, key, i, 1);
        }
        return result;
    }

    public static int updateImport(int state, int iterations) {
        int value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits of the current value pick each round's step, so the path depends on
            // the data: state 4 (bits 00) becomes 8 ^ 0xe5 = 0xed.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xe5;
                    break;
                case 1:
                    // The unsigned shift keeps a negative value from smearing its sign bit.
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 229;
                    break;
            }
        }
        return value;
    }

    public static long downloadDevice(long state, int iterations) {
        long value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Xorshift with shifts 13, 7 and 17: a state of 0 stays 0 however many rounds run, and
            // non-positive iterations return the state unchanged.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Map<String, Integer> indexReward(Context context) {
        // LinkedHashMap keeps the five entries in insertion order, pairing each decoded key with a
        // resource ID.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623952);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772044);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167732);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691085);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131427945);
        // TimingLogger.record runs only with a non-null context and when the lookup key is
        // present; the map is returned either way.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            TimingLogger.record(
                    map.get(StringDecoder.decode(new byte[] {}, new byte[] {})),
                    context,
                    map,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    public static Set<String> decodeTelemetry(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empties; the isEmpty check removes the rest, and the LinkedHashSet keeps first-seen
        // order while dropping tokens that repeat after lower-casing.
        for (String part : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String validateExport(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Characters are read back to front and the builder is reversed at the end, so the output
        // keeps the input order with each char XORed by 0x12; applying the method twice returns
        // the original.
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x12));
        }
        return builder.reverse().toString();
    }

    /**
     * Same data-driven state machine as updateImport, with 0xa1 and 161 as its constants.
     */
    public static int loadCheckout(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xa1;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 161;
                    break;
            }
        }
        return value;
    }
}
