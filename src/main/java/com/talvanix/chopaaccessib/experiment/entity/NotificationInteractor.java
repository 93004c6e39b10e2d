/*
 * Independent static helpers with no shared state. They include integer and long mixers,
 * per-character and per-byte XOR transforms, token splitters, a two-pass deviation reduction, and
 * readers that fold Android resources (strings, typed values, a raw binary header) into numbers or
 * strings. No method calls another method of this class, so they can be invoked in any order.
 * Several hand work to TimingLogger and StringDecoder and use their results as given.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class NotificationInteractor {
    private static final int[] SEED_VALUES = new int[]{23, 145, 194};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 26690L;

    /**
     * Builds an insertion-ordered map of five decoded labels to integer resource ids; if two
     * decoded keys coincide, the later put overwrites the earlier and the map holds fewer entries.
     * With a null context, or when the lookup key is absent, the map comes back untouched;
     * otherwise the value under that key, the context, the map and a further decoded key go to
     * TimingLogger.logEntry before the same map is returned.
     */
    public static Map<String, Integer> decryptImport(Context context) {
        LinkedHashMap<String, Integer> labels = new LinkedHashMap<>();
        labels.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623950));
        labels.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2130772042));
        labels.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131166782));
        labels.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131691043));
        labels.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131428464));
        if (context == null || !labels.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return labels;
        }
        String labelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        TimingLogger.logEntry(labels.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, labels, labelKey);
        return labels;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Polynomial rolling hash like String.hashCode but starting from 66, wrapping on overflow.
     * Null gives 0 and an empty string gives 66; "ab" gives (66*31+97)*31+98 = 66531.
     */
    public static int createFeed(String value) {
        if (value == null) {
            return 0;
        }
        int left = 66;
        int right = 0;
        while (right < value.length()) {
            char ch = value.charAt(right);
            left = (left * 31) + ch;
            right++;
        }
        return left;
    }

    /**
     * Applies the 13/7/17 xorshift step iterations times; negative counts are clamped to zero so
     * the input comes back unchanged, and an input of 0 stays 0 because each step only XORs
     * shifted copies of the state.
     */
    public static long balanceTelemetry(long value, int iterations) {
        long state = value;
        int i = 0;
        // xorshift steps
        while (i < Math.max(0, iterations)) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
            i++;
        }
        return state;
    }

    /**
     * Same steps and clamping as balanceTelemetry, so both return identical values for identical
     * arguments.
     */
    public static long deliverProduct(long value, int iterations) {
        long state = value;
        int i = 0;
        // xorshift steps
        while (i < Math.max(0, iterations)) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
            i++;
        }
        return state;
    }

    /**
     * XORs each char with 31 while walking from the end, then reverses the builder, so the net
     * effect is an in-order per-char XOR; applying it twice restores the input. Example: 'A' (65)
     * becomes '^' (94).
     */
    public static String assembleWeb(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        int index = value.length() - 1;
        while (index >= 0) {
            char ch = value.charAt(index);
            builder.append((char) (ch ^ 31));
            index--;
        }
        return builder.reverse().toString();
    }

    /**
     * Same backward walk and final reverse with key 19, so 'A' (65) maps to 'R' (82).
     */
    public static String measureMedia(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        int index = value.length() - 1;
        while (index >= 0) {
            char ch = value.charAt(index);
            builder.append((char) (ch ^ 19));
            index--;
        }
        return builder.reverse().toString();
    }

    /**
     * Returns four values stepping by 4 from seed, so seed 10 gives [10, 14, 18, 22]; large seeds
     * wrap on int overflow.
     */
    public static int[] combineMembership(int seed) {
        int[] values = new int[4];
        int index = 0;
        while (index < values.length) {
            values[index] = seed + (index * 4);
            index++;
        }
        return values;
    }

    /**
     * Both dimensions are clamped into 0..32 before allocating, so negative or oversized requests
     * yield at most a 32x32 array indexed [row][col]. Each cell is (row*10) XOR (col+10): row 1,
     * col 2 gives 10 ^ 12 = 6.
     */
    public static int[][] collectChannel(int columns, int rows) {
        int columns2 = Math.max(0, Math.min(32, columns));
        int rows2 = Math.max(0, Math.min(32, rows));
        int[][] result = (int[][]) Array.newInstance(Integer.TYPE, rows2, columns2);
        int row = 0;
        while (row < rows2) {
            int col = 0;
            while (col < columns2) {
                result[row][col] = (row * 10) ^ (col + 10);
                col++;
            }
            row++;
        }
        return result;
    }

    /**
     * Works on a copy so the caller's array is left unchanged; XOR with 76 is its own inverse, and
     * null yields an empty array.
     */
    public static byte[] collectArchive(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        int index = 0;
        while (index < result.length) {
            result[index] = (byte) (result[index] ^ 76);
            index++;
        }
        return result;
    }

    /**
     * Splits on a decoded regular expression, drops empty pieces and lowercases with Locale.US so
     * results do not depend on the device locale; the LinkedHashSet keeps first-seen order and
     * collapses duplicates such as "A" and "a".
     */
    public static Set<String> filterLink(String value) {
        Set<String> visited = new LinkedHashSet<>();
        if (value == null) {
            return visited;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                visited.add(part.toLowerCase(Locale.US));
            }
        }
        return visited;
    }

    /**
     * Letters and digits are folded in lowercase with a multiply-by-31 step, while any other char
     * is XORed in. Example: "a-" gives 97, then 97 ^ 45 = 76.
     */
    public static int copySession(Context context) {
        if (context == null) {
            return 0;
        }
        String content = context.getString(2131691334);
        int score = 0;
        int index = 0;
        while (index < content.length()) {
            char ch = content.charAt(index);
            if (Character.isLetterOrDigit(ch)) {
                score = (score * 31) + Character.toLowerCase(ch);
            } else {
                score ^= ch;
            }
            index++;
        }
        return score;
    }

    public static long replicateLibrary(Context context) {
        if (context == null) {
            return 0L;
        }
        // getValue resolves references because of the true argument. The type goes into the high
        // 32 bits and data into the low 32, and the mask stops a negative data value from
        // sign-extending over the type. A string value's hashCode is XORed in, otherwise 0.
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131167156, typedValue, true);
        long signature2 = ((long) typedValue.type << 32) ^ (typedValue.data & 4294967295L);
        long signature3 = typedValue.string != null ? typedValue.string.toString().hashCode() : 0L;
        return signature2 ^ signature3;
    }

    /**
     * Picks each step's operation from the low two bits of the current state: 0 shifts left and
     * XORs 148, 1 shifts right and adds the step index, 2 rotates left by 3, 3 XORs index*148.
     * Example: value 4 with two iterations gives 8^148 = 156, whose low bits are 0 again, then
     * 312^148 = 428.
     */
    public static int routeShortcut(int value, int iterations) {
        int state = value;
        int i = 0;
        while (i < Math.max(0, iterations)) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 148;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 148;
                    break;
            }
            i++;
        }
        return state;
    }

    /**
     * Counts four conditions: each of three resources for which TimingLogger.hasResource returns
     * false, plus a non-empty xgvpx6 string. It returns true when at least two hold, and a null
     * context returns false without any lookup.
     */
    public static boolean transformInvoice(Context context) {
        if (context == null) {
            return false;
        }
        int hits = 0;
        if (!TimingLogger.hasResource(context, R.raw.oq)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, R.anim.xgj2)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, 2131167606)) {
            hits++;
        }
        if (!context.getString(R.string.xgvpx6).isEmpty()) {
            hits++;
        }
        return hits >= 2;
    }

    /**
     * Same splitting, filtering, lowercasing and first-seen de-duplication as filterLink, with its
     * own decoded pattern.
     */
    public static Set<String> loadCollection(String value) {
        Set<String> visited = new LinkedHashSet<>();
        if (value == null) {
            return visited;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                visited.add(part.toLowerCase(Locale.US));
            }
        }
        return visited;
    }

    /**
     * Progress depends entirely on TimingLogger.nextIndex. The counter starts at 0 and the loop
     * ends once it reaches count; a negative count is treated as 0 and yields an empty map.
     */
    public static Map<String, Integer> writeTelemetry(String tag, int count) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        int value = 0;
        while (value < Math.max(0, count)) {
            String key = TimingLogger.buildKey(tag, new StringBuilder(), value);
            value = TimingLogger.nextIndex(value, 13, data, key, value, 1);
        }
        return data;
    }

    /**
     * Two passes: the first computes the mean, and the second folds each value and that mean into
     * total2 through TimingLogger.accumulateSquares. The square root of total2 over n is returned,
     * and null or empty input returns 0.
     */
    public static double archiveCache(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double total2 = 0.0d;
        for (double value : values) {
            total2 = TimingLogger.accumulateSquares(value, mean, total2);
        }
        return Math.sqrt(total2 / values.length);
    }

    public static String registerFulfillment(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                // The decoded separator follows every kept entry, the last one included; null
                // entries are skipped.
                builder.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean restoreSecurity(long value) {
        // 63374 is even, so the XOR leaves the low bit unchanged and this is true exactly for even
        // values; % on a negative odd long gives -1, so those still return false.
        return (value ^ 63374L) % 2L == 0L;
    }

    public static String composeCart(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // The header is read big-endian in the order int, int, long, int, which must match the
            // raw file's layout. Try-with-resources closes the stream on both paths, and an
            // IOException, including EOFException from a short file, returns a decoded fallback.
            try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623946))) {
                int magic = stream.readInt();
                int major = stream.readInt();
                long sequence = stream.readLong();
                int minor = stream.readInt();
                // Joins the magic in hex, major, minor and the sequence in hex with decoded
                // separators; the sequence is read before minor but printed after it.
                return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + major + StringDecoder.decode(new byte[]{}, new byte[]{}) + minor + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(sequence);
            }
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
