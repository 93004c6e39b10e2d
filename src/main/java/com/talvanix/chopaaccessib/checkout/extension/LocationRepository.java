/*
 * Gathers a small immutable instance, with a revision fixed by the constructor and a decoded
 * marker, together with independent static helpers that share no mutable state. The helpers
 * describe resources through TimingLogger and fill a Bundle with resource IDs plus a text-derived
 * hash. They also hash raw resource bytes, read a fixed binary header and seed string hashes
 * differently. The rest XOR strings and bytes with fixed keys, mix integers, split and join text,
 * fill capped grids and compute spreads. Most helpers that take a Context return a fixed fallback
 * when it is null instead of touching resources.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LocationRepository {
    private static final int[] STATE_TABLE = {0x15, 0x9C, 0xAB};

    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LocationRepository() {
        this.revision = 0xEBD0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String catalogEvent(Context context) {
        // Appending the type name first and then the two entries fixes the order of the pieces,
        // and the last helper call produces the returned text.
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623946));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131166751);
        return TimingLogger.buildResourceDescription(new byte[]{}, new byte[]{}, builder, context, 2131690664);
    }

    // Xorshift rounds.
    public static long convertCollection(long value, int rounds) {
        // For example, value 1 with one round becomes 8193, then 8257, then 1082269761. Zero never
        // changes.
        long result = value;
        for (int cycle = 0; cycle < Math.max(0, rounds); cycle++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static boolean registerToken(long value) {
        // A negative XOR result gives a negative remainder, but any exact multiple of 3 still
        // matches. Passing 0xd865 itself XORs to 0 and returns true.
        return (value ^ 0xd865L) % 3L == 0L;
    }

    public static int bindCatalog(String input) {
        int result = 66;
        // A null input returns 0 rather than the seed. An empty string returns 66, and "a" gives
        // 66*31 + 97 = 2143.
        if (input == null) return 0;
        for (int index = 0; index < input.length(); index++) {
            result = result * 31 + input.charAt(index);
        }
        return result;
    }

    public static int refreshImage(String input) {
        int result = 0x19;
        // Same fold with seed 25, so "a" gives 872. Empty input returns 25 and null returns 0.
        if (input == null) return 0;
        for (int index = 0; index < input.length(); index++) {
            result = result * 31 + input.charAt(index);
        }
        return result;
    }

    public static Map<String, Integer> formatFeedback(String input, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper returns the next cycle index.
        for (int cycle = 0; cycle < Math.max(0, rounds); ) {
            StringBuilder builder = new StringBuilder();
            builder = TimingLogger.buildFeedbackKey(input, builder, cycle);
            cycle = TimingLogger.putFeedbackEntry(cycle, 6, map, builder, cycle, 1);
        }
        return map;
    }

    public static Bundle downloadSubscription(Context context) {
        // The first four keys store resource IDs, and if two decoded keys were equal the later
        // putInt would replace the earlier one.
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166895);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691161);
        int value = -736550186;
        // Without a context the last entry keeps the fixed default. With one, the helper's hash of
        // the bundle and the string text is XORed with a constant.
        if (context != null) {
            String text = context.getString(2131691161);
            value = 0xd41922d6 ^ TimingLogger.hashBundleText(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static String deduplicateDownload(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        // The characters keep their order after the final reverse. For example, 'A' (0x41) becomes
        // 'T' (0x54), and a second pass restores it.
        for (int index = input.length() - 1; index >= 0; index--) {
            builder.append((char) (input.charAt(index) ^ 0x15));
        }
        return builder.reverse().toString();
    }

    public static String publishResponse(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        // Each kept value is trimmed and followed by the separator, including the last one, while
        // null entries add nothing.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int restoreLink(int value, int rounds) {
        int current = value;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // For example, value 1 with 3 rounds goes 1 to 0 (shift plus index 0), then 0 to 0x23
            // = 35, then 35 ^ 70 = 101.
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x23;
                    break;
                case 1:
                    current = (current >>> 1) + index;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= index * 35;
                    break;
            }
        }
        return current;
    }

    public static String dispatchLocation(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            // Same order-preserving pattern with key 0x12, so 'A' becomes 'S'.
            builder.append((char) (input.charAt(index) ^ 0x12));
        }
        return builder.reverse().toString();
    }

    public static byte[] partitionToken(byte[] source) {
        if (source == null) return new byte[0];
        // Works on a copy, and XOR 0x50 is its own inverse.
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x50);
        }
        return result;
    }

    public static long partitionResponse(Context context) {
        if (context == null) return 0L;
        TypedValue typedValue = new TypedValue();
        Resources resources = context.getResources();
        // Passing true resolves references, so type and data describe the final value.
        resources.getValue(R.drawable.xgscp7, typedValue, true);
        long packed = (((long) typedValue.type << 32) ^ ((long) typedValue.data & 0xffffffffL));
        CharSequence sequence = typedValue.string;
        // The int hash is sign-extended, so a negative hashCode also flips the upper 32 bits that
        // hold the type.
        return sequence != null ? packed ^ sequence.toString().hashCode() : packed;
    }

    public static int enqueueMessage(Context context) {
        int result = 0xDC;
        if (context == null) return result;
        Resources resources = context.getResources();
        // openRawResource throws Resources.NotFoundException for a missing ID, which this catch
        // does not handle. Try-with-resources closes the stream on every path.
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Multiplication binds tighter than ^, and the mask keeps each byte in 0..255.
                    // Only the first read bytes of the buffer are used.
                    result = result * 33 ^ (buffer[index] & 0xff);
                }
            }
        } catch (IOException e) {
            // On a read failure the partial hash is marked and the rotations below still run.
            result ^= 0x7F0E0010;
        }
        result = Integer.rotateLeft(result, 3) ^ 0x7F01004E;
        result = Integer.rotateLeft(result, 5) ^ 0x7F070393;
        result = Integer.rotateLeft(result, 7) ^ 0x7F0F0458;
        return result;
    }

    public static Set<String> partitionEditor(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) result.add(item.toLowerCase(Locale.US));
        }
        return result;
    }

    public static int[] weaveFulfillment(Context context) {
        int[] values = {};
        // Sorting an empty array does nothing, and copyOf pads to length 5, so the result is
        // always five zeros and context is ignored.
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    public static int prepareWeb(int value, int rounds) {
        int current = value;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // For example, value 0 with one round gives 0 ^ 0xC2 = 194.
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0xC2;
                    break;
                case 1:
                    current = (current >>> 1) + index;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= index * 194;
                    break;
            }
        }
        return current;
    }

    public static Set<String> evaluateShare(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        // Same regex split, empty-token skip and ordered lowercase deduplication as
        // partitionEditor.
        for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) result.add(item.toLowerCase(Locale.US));
        }
        return result;
    }

    public static int[][] loadWorkspace(int rows, int cols) {
        // rows sets the inner length and cols the outer, each clamped to 0..32. Cell (1,0) is 18 ^
        // 18 = 0.
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                result[row][col] = (row * 18) ^ (col + 18);
            }
        }
        return result;
    }

    public static int[][] reconcileArchive(int rows, int cols) {
        // Cell (0,0) holds 62, and cell (1,0) is 62 ^ 62 = 0.
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                result[row][col] = (row * 62) ^ (col + 62);
            }
        }
        return result;
    }

    public static int[] evaluateStorage(int base) {
        int[] result = new int[4];
        for (int index = 0; index < 4; index++) {
            // For example, base 5 gives 5, 15, 25 and 35. Values near Integer.MAX_VALUE wrap to
            // negative.
            result[index] = base + index * 10;
        }
        return result;
    }

    // Population standard deviation of the values.
    public static double checkFilter(double[] values) {
        // Null or empty input returns 0.0 instead of NaN from dividing by zero.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double current : values) {
            mean += current;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double current : values) {
            variance = TimingLogger.addSquaredDeviation(current, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    // Population standard deviation of the values.
    public static double partitionBackup(double[] values) {
        // Same early return as checkFilter.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double current : values) {
            mean += current;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double current : values) {
            variance = TimingLogger.addSquaredDeviation(current, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String catalogStorage(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            // DataInputStream reads big-endian fields, 4+4+8+4 = 20 bytes. A shorter resource
            // throws EOFException, which the catch turns into the fallback string.
            int header = stream.readInt();
            int first = stream.readInt();
            long stamp = stream.readLong();
            int second = stream.readInt();
            // The output lists the fields in a different order from the reads: header in hex,
            // first, second, then stamp in hex.
            return Integer.toHexString(header) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
