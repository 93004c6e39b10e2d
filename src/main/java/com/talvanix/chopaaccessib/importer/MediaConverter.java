/*
 * Small static helpers, plus one instance, that hash or transform numbers, byte arrays and
 * strings, or read Android resources through a Context to build a bundle, hashes and text. No
 * method calls another method of this class, and the static methods read no mutable fields, so
 * they can be called in any order. TimingLogger and StringDecoder supply keys, separators, tokens
 * and appended text. Each method taking a Context skips all resource access when it is null and
 * returns a value built only from constants.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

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

@SuppressWarnings("unused")
public final class MediaConverter {

    private final long revision;
    private final String marker;
    private static final int[] SEED_VALUES = new int[]{32, 48, 259};

    /**
     * Both fields are set once here; revision is the same constant for every instance.
     */
    public MediaConverter() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 40442L;
    }

    public static int[][] publishAccount(int cols, int rows) {
        // Clamping both sizes to 0..32 caps the matrix at 32x32 and turns negative input into an
        // empty array instead of a NegativeArraySizeException.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < cols; ++j) {
                // Example: i=1, j=2 gives 84 ^ 86 = 2.
                matrix[i][j] = (i * 84) ^ (j + 84);
            }
        }
        return matrix;
    }

    public static Bundle encryptExport(Context context) {
        Bundle bundle = new Bundle();
        // The four ints go in under decoded keys; if two keys were equal, the later put would
        // overwrite the earlier entry.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691281);
        // Without a Context the checksum stays at this constant; otherwise it is hashBundle's
        // result for the bundle and the resource string, XORed with a fixed mask.
        int checksum = -738600338;
        if (context != null) {
            String name = context.getString(2131691281);
            int nameSum = TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, name);
            checksum = 0xd3f9da6e ^ nameSum;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Two passes: the first finds the mean, the second folds each value into variance through
     * accumulateSquare; the total is divided by the count n, not n-1, before the square root.
     */
    public static double restoreDashboard(double[] values) {
        // The guard gives 0.0 instead of dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (double) values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / (double) values.length);
    }

    // xorshift steps
    public static long connectReader(long seed, int iterations) {
        // A zero seed stays zero for any count, and a non-positive count returns the seed
        // unchanged.
        long state = seed;
        for (int i = 0; i < Math.max(0, iterations); ++i) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int schedulePayment(Context context) {
        // A null Context returns 268 directly, skipping the rotation rounds below.
        int hash = 268;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream even when a read throws; a missing resource id
        // throws an unchecked NotFoundException, which this catch does not handle.
        try (InputStream in = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; ++i) {
                    // Masking to 0..255 stops negative bytes from sign-extending; overflow wraps.
                    // Example: hash=268 and byte 65 give 8844 ^ 65 = 8909.
                    hash = (hash * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // A failed read keeps what was hashed so far and XORs in a fixed mask, so a value is
            // still returned.
            hash ^= 0x7f0e000c;
        }
        // Three rotate-and-XOR rounds with shifts 3, 5 and 7 mix the bits; reordering them changes
        // the result.
        int extra = 0x7f01004a;
        hash = Integer.rotateLeft(hash, 3) ^ extra;
        extra = 0x7f07041a;
        hash = Integer.rotateLeft(hash, 5) ^ extra;
        extra = 0x7f0f025f;
        hash = Integer.rotateLeft(hash, 7) ^ extra;
        return hash;
    }

    public static String applyBookmark(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The builder starts with the resource's type name, then the appendEntry calls add to it
        // in order before resolveString produces the returned text.
        builder.append(resources.getResourceTypeName(2131623946));
        TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, 2131166124);
        return TimingLogger.resolveString(new byte[]{}, new byte[]{}, builder, context, 2131690345);
    }

    public static byte[] decodeContact(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array untouched. XOR with 44 is its own inverse,
        // so applying this twice restores the input.
        byte[] output = Arrays.copyOf(input, input.length);
        byte key = 44;
        for (int i = 0; i < output.length; ++i) {
            output[i] = (byte) (output[i] ^ key);
        }
        return output;
    }

    public static Map<String, Integer> translateProduct(String text, int limit) {
        Map<String, Integer> stats = new LinkedHashMap<>();
        int effectiveLimit = Math.max(0, limit);
        int idx = 0;
        // With limit at or below zero the map stays empty; the loop ends only if collectTokens
        // returns an index beyond the current one each round.
        while (idx < effectiveLimit) {
            String token = TimingLogger.buildToken(text, new StringBuilder(), idx);
            idx = TimingLogger.collectTokens(idx, 15, stats, token, idx, 1);
        }
        return stats;
    }

    public static int[] scanVoucher(int base) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; ++i) {
            // Example: base=5 gives {5, 13, 21, 29}; a base near Integer.MAX_VALUE wraps negative.
            array[i] = base + i * 8;
        }
        return array;
    }

    // xorshift steps
    public static long storeCheckout(long seed, int passes) {
        // Same shifts as connectReader, so equal seed and count give equal results.
        long state = seed;
        for (int i = 0; i < Math.max(0, passes); ++i) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String indexFeedback(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            // Null elements are skipped; every kept part is trimmed and followed by the decoded
            // separator, including the last one.
            if (part != null) {
                result.append(part.trim());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static boolean syncBookmark(long number) {
        // Java's % keeps the dividend's sign, so negative multiples of 3 also pass. Example: 0
        // gives 16471 % 3 = 1, so false.
        return (number ^ 0x4057L) % 3L == 0;
    }

    public static Set<String> filterTask(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        // split treats the decoded string as a regex and drops trailing empty strings; the check
        // below skips any remaining empty items.
        String[] split = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String item : split) {
            if (!item.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale; the LinkedHashSet
                // drops duplicates and keeps first-seen order.
                tokens.add(item.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static byte[] encodeTheme(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        // Same copy-and-XOR as decodeContact with key 65; applying it twice restores the input.
        byte key = 65;
        for (int i = 0; i < output.length; ++i) {
            output[i] = (byte) (output[i] ^ key);
        }
        return output;
    }

    public static int allocateClipboard(String identifier) {
        if (identifier == null) {
            return 0;
        }
        // Null gives 0 and an empty string gives 37. Example: "a" gives 37*31 + 97 = 1244; longer
        // strings wrap on overflow.
        int hash = 37;
        for (int i = 0; i < identifier.length(); ++i) {
            hash = hash * 31 + identifier.charAt(i);
        }
        return hash;
    }

    public static boolean observeBilling(long number) {
        // 0x9c1b is odd, so the XOR flips the lowest bit and the result is true exactly when
        // number is odd, negatives included.
        return (number ^ 0x9c1bL) % 2L == 0;
    }

    public static int foldLocation(Context context) {
        // A null Context leaves only the final rotation of this constant.
        int folded = -508180647;
        if (context != null) {
            String value = context.getString(R.string.xg2qyl);
            int hash = 1426269127 + value.length();
            folded = hash ^ value.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String shapeName = resources.getResourceEntryName(2131166111);
            // A missing resource id makes getResourceEntryName throw NotFoundException.
            folded = Integer.rotateLeft(folded, 5) ^ shapeName.length();
        }
        folded = Integer.rotateLeft(folded, 3);
        return folded;
    }

    public static Map<String, Integer> combineReader(String value, int capacity) {
        Map<String, Integer> stats = new LinkedHashMap<>();
        int effectiveCapacity = Math.max(0, capacity);
        int position = 0;
        // Same loop as translateProduct, with 16 in place of 15.
        while (position < effectiveCapacity) {
            String segment = TimingLogger.buildToken(value, new StringBuilder(), position);
            position = TimingLogger.collectTokens(position, 16, stats, segment, position, 1);
        }
        return stats;
    }

    public static int measureAutomation(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); ++i) {
            // Each round picks a step from the current low two bits, so the path depends on the
            // evolving value; i feeds cases 1 and 3. Example: seed=4, one iteration gives (8) ^ 27
            // = 19.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 27;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 27;
                    break;
            }
        }
        return value;
    }

    public static String serializeWorkspace(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length());
        // Walking backward and then reversing restores the original order; each char is XORed with
        // 19, so applying this twice returns the input. Example: 'A' becomes 'R'.
        for (int i = value.length() - 1; i >= 0; --i) {
            result.append((char) (value.charAt(i) ^ 19));
        }
        return result.reverse().toString();
    }

    public static String archiveShipment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The three names of one resource id are read separately; a missing id throws
        // NotFoundException before any building starts.
        String packageName = resources.getResourcePackageName(2131428072);
        String typeName = resources.getResourceTypeName(2131428072);
        String entryName = resources.getResourceEntryName(2131428072);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

}
