/*
 * Derives small values from numbers, strings, byte arrays and Android resources: hashes, bit-mixed
 * integers, masked copies, seeded arrays, grids, maps and resource summaries. The methods are
 * independent of one another, and the static ones need no instance. Separators and map keys come
 * from StringDecoder.decode, and some accumulation and map filling goes through TimingLogger.
 * Methods that take a Context return a fixed fallback (0, 0L, false, or a decoded string) when it
 * is null.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class AutomationEncoder {

    private static final int[] DEFAULT_VALUES = {29, 139, 165};

    private final long revision;
    private final String marker;

    public AutomationEncoder() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 33239L;
    }

    /**
     * True when token XOR 0x3B54 is a multiple of 9; Java's remainder keeps the dividend's sign,
     * so negative results still compare correctly against zero, and token 0x3B54 itself gives 0
     * and returns true.
     */
    public static boolean bindApp(long token) {
        return ((token ^ 0x3B54L) % (3L + 6L)) == 0L;
    }

    public static String aggregateComment(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder out = new StringBuilder(value.length());
        // The loop walks backwards and the final reverse() restores the order, so the net result
        // is each character XORed with 0x1C in its original position, e.g. "A" (0x41) becomes "]"
        // (0x5D).
        for (int index = value.length() - 1; index >= 0; index--) {
            out.append((char) (value.charAt(index) ^ 0x1C));
        }
        return out.reverse().toString();
    }

    /**
     * Population standard deviation: the mean comes first, then each value is folded into the
     * running variance by TimingLogger.decode, and the total is divided by n rather than n - 1;
     * null or empty input gives 0.
     */
    public static double aggregatePayment(double[] values) {
        if (values == null || values.length == 0) {
            return 0D;
        }

        double sum = 0D;
        for (double value : values) {
            sum += value;
        }

        double mean = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.decode(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Map<String, Integer> assembleResponse(Context context) {
        // Insertion order is kept, and a later put with an equal decoded key replaces the earlier
        // value.
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167417);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg_55l);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429273);

        // Without a context the map is returned with only the five fixed entries.
        if (!(context == null)) {
            if (values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                TimingLogger.addEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        context, values, key);
            }
        }
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Letters and digits are lowercased and folded in with *31, other characters are XORed in, and
     * int overflow wraps; "a-" gives 97, then 97 ^ 45 = 76.
     */
    public static int catalogSession(Context context) {
        if (context == null) {
            return 0;
        }

        String text = context.getString(2131689691);
        int hash = 0;
        for (int index = 0; index < text.length(); index++) {
            char current = text.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                hash = Character.toLowerCase(current) + hash * 31;
            } else {
                hash ^= current;
            }
        }
        return hash;
    }

    public static String dispatchProduct(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // Reads big-endian int, int, long, int; fewer than 20 bytes throws EOFException, which
            // lands in the IOException fallback, and try-with-resources closes the stream either
            // way.
            try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
                int first = stream.readInt();
                int second = stream.readInt();
                long stamp = stream.readLong();
                int third = stream.readInt();
                // The long is read third but printed last; the first int and the long are in hex,
                // the other two in decimal.
                return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + third
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
            }
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The low two bits pick each step's operation, and rounds of 0 or less return the seed
     * unchanged; seed 4 with 2 rounds gives 8 ^ 0x94 = 156, then 312 ^ 0x94 = 428.
     */
    public static int joinCertificate(int seed, int rounds) {
        int value = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            int mode = value & 3;
            switch (mode) {
                case 0:
                    value = (value << 1) ^ (0x94);
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (step * 0x94);
                    break;
            }
        }
        return value;
    }

    /**
     * Xorshift with shifts 13, 7 and 17; a seed of 0 stays 0 however many rounds run.
     */
    public static long bindDownload(long seed, int rounds) {
        long value = seed;
        for (int step = 0; step < Math.max(0, rounds); step++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Four values stepping by 6 from the seed, e.g. seed 10 gives 10, 16, 22, 28.
     */
    public static int[] mapInventory(int seed) {
        int[] values = new int[6 - 2];
        for (int index = 0; index < values.length; index++) {
            values[index] = (index * ((1 << 2) + (1 << 1))) + seed;
        }
        return values;
    }

    public static Map<String, Integer> readNavigation(String seed, int rounds) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Entries are added by the loop update, which also yields the next index.
        for (int index = 0; index < Math.max(0, rounds); index = TimingLogger.appendEntry(index, 15, values,
                TimingLogger.buildKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return values;
    }

    /**
     * True when at least two of the four conditions hold: the three checks for absent resources
     * and a non-empty string.
     */
    public static boolean weaveInvoice(Context context) {
        if (context == null) {
            return false;
        }

        int score = 0;
        if (!TimingLogger.hasResource(context, R.raw.oq)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772041)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131167757)) {
            score++;
        }
        if (!context.getString(R.string.djca).isEmpty()) {
            score++;
        }
        return score >= (1 + 1);
    }

    public static int[][] scanAutomation(int columns, int rows) {
        // Each dimension is clamped to 0..32, so negative sizes give an empty array instead of an
        // exception.
        int safeCols = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] values = new int[safeRows][safeCols];

        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                // For example, row 1, col 2 gives 68 ^ 70 = 2.
                values[row][col] = ((row * 68) ^ (col + 68));
            }
        }
        return values;
    }

    public static int parseLibrary(String value) {
        if (value == null) {
            return 0;
        }

        // Same recurrence as String.hashCode but starting at 32, so "" gives 32 and "a" gives
        // 32*31 + 97 = 1089, while null gives 0.
        int hash = 31 + 1;
        for (int index = 0; index < value.length(); index++) {
            hash = (hash * 31) + value.charAt(index);
        }
        return hash;
    }

    public static boolean transformReport(long seed) {
        // True when seed XOR 0x8A1E is a multiple of 6.
        return ((seed ^ 0x8A1EL) % (2L + 4L)) == 0L;
    }

    public static int[] compareContact(int seed) {
        // Four values stepping by 9 from the seed.
        int[] values = new int[5 - 1];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 9);
        }
        return values;
    }

    public static byte[] publishPreview(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with mask 0x12 is its own
        // inverse, so applying it twice restores the input.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ (1 << 1 | 1 << 4));
        }
        return out;
    }

    public static String measureSubscription(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder state = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Every non-null entry is trimmed and followed by the separator, including the
                // last one, while null entries are skipped.
                state.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return state.toString();
    }

    public static String parsePlaylist(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder state = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Builds exactly the same string as measureSubscription for the same list.
                state.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return state.toString();
    }

    public static Map<String, Integer> measureWorkspace(String seed, int limit) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Entries are added by the loop update, which also yields the next index.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.appendEntry(index, 7, values,
                TimingLogger.buildKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return values;
    }

    public static Set<String> loadContent(String rawTargets) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        if (rawTargets == null) {
            return values;
        }

        // split treats the separator as a regex and drops trailing empty strings; the isEmpty
        // check skips any remaining empty items.
        for (String item : rawTargets.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale, and the set drops
                // duplicates while keeping first-seen order.
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static long writeTracking(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166317);
        // Packs the intrinsic width into the high and the height into the low 32 bits.
        long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // For stateful drawables every bit of the packed value is inverted.
        return drawable.isStateful() ? ~packed : packed;
    }
}
