/*
 * Static helpers that each turn a small input into a derived value: clamped XOR grids, lowercase
 * token sets, a deviation over doubles, shift-based and branch-selected integer mixing, string and
 * raw-resource hashes, and Bundles of resource ids. Several steps are handed to StringDecoder and
 * TimingLogger, and their results feed directly into the returned value. The static methods share
 * no state and need no particular call order.
 */
package com.talvanix.chopaaccessib.credential;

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

public final class ResponseSanitizer {

    private static final int[] SEED_VALUES = {47, 15, 130};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 93405L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[][] refreshSecurity(int cols, int rows) {
        // Both sizes are clamped to 0..32, so a negative request yields an empty array and
        // anything larger is capped at 32.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // For example, r=1 and c=2 give 32 ^ 34 = 2.
                matrix[r][c] = (r * 32) ^ (c + 32);
            }
        }
        return matrix;
    }

    public static Set<String> groupTheme(String csv) {
        // A LinkedHashSet keeps first-seen order and drops repeats, so tokens that differ only in
        // case collapse to one entry after lowercasing.
        Set<String> result = new LinkedHashSet<>();
        if (csv == null) {
            return result;
        }
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing the same whatever the device locale is.
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Bundle groupCatalog(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689718);
        // This default is stored only when no context is given; otherwise it is replaced by a hash
        // over the bundle built so far and the resource string.
        int clrId = -738397567;
        if (context != null) {
            String text = context.getString(2131689718);
            clrId = 0xd3fcf281 ^ TimingLogger.hashBundleString(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), clrId);
        return bundle;
    }

    public static double inspectExport(double[] values) {
        // Null or empty input returns 0.0 rather than dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) sum += value;
        double avg = sum / values.length;
        double var = 0.0;
        for (double value : values) var = TimingLogger.addSquaredDeviation(value, avg, var);
        // The accumulated value is divided by the count, not count minus one, before the square
        // root.
        return Math.sqrt(var / values.length);
    }

    public static String verifyChannel(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : input) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static long decodeContact(long seed, int rounds) {
        long value = seed;
        // Negative rounds count as zero and return the seed unchanged, and a zero seed stays zero
        // because every shift of zero is zero.
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            value ^= (value << 13);
            // The unsigned shift keeps the sign bit from being copied into the high bits.
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static String decompressShortcut(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        int id = 2131623954;
        StringBuilder builder = new StringBuilder();
        // The type name comes first, then the helpers append details for two ids, and the last
        // helper returns the finished string.
        builder.append(res.getResourceTypeName(id));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, res, id);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, res, 2131167402);
        return TimingLogger.appendContextString(new byte[]{}, new byte[]{}, builder, context, 2131690638);
    }

    public static int restoreContent(Context context) {
        int value = 0x14b;
        if (context == null) {
            return value;
        }
        Resources res = context.getResources();
        // Folds the raw resource bytes into a running hash
        try (InputStream stream = res.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, and masking with 0xFF keeps each byte
                    // in 0..255; with value 331 and byte 1, 331*33 = 10923, then ^1 gives 10922.
                    value = value * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash and XORs in a constant, and try-with-resources
            // still closes the stream.
            value ^= 0x7f0e000c;
        }
        // These mixing steps run even after a read failure, but a null context returns 0x14b
        // before reaching them.
        value = Integer.rotateLeft(value, 3) ^ 0x7f010047;
        value = Integer.rotateLeft(value, 5) ^ 0x7f070703;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f01a5;
        return value;
    }

    public static int[] uploadDelivery(Context context) {
        int[] tmp = {};
        Arrays.sort(tmp);
        // copyOf pads with zeros, so the result is always five zeros.
        return Arrays.copyOf(tmp, 5);
    }

    public static byte[] collectDocument(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // The copy leaves the caller's array untouched, and XOR with the same mask undoes itself,
        // so applying this twice gives back the original bytes.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        byte mask = 0x7e;
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ mask);
        }
        return copy;
    }

    public static int[] translatePreference(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Seed 10 gives {10, 17, 24, 31}; sums past the int range wrap.
            result[i] = seed + (i * 7);
        }
        return result;
    }

    public static int observeReceipt(int seed, int rounds) {
        int value = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            // The low two bits of the current value pick the step, so the path changes as the
            // value evolves; seed 4 goes to (8 ^ 7) = 15, then 15 takes the default branch and
            // becomes 15 ^ 7 = 8.
            int selector = value & 3;
            switch (selector) {
                case 0:
                    value = (value << 1) ^ 0x7;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (i * 7);
                    break;
            }
        }
        return value;
    }

    public static int estimateInvoice(String input) {
        if (input == null) {
            return 0;
        }
        // An empty string returns 58, and "a" gives 58*31 + 97 = 1895.
        int hash = 0x3a;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static boolean sortPayment(long timestamp) {
        long folded = timestamp ^ 0xb170L;
        // Java's % keeps the sign of the dividend, so negative values still test divisibility by
        // 10; a timestamp of 0xb170 folds to 0 and returns true.
        return folded % 10 == 0L;
    }

    public static Map<String, Integer> restoreNotification(String prefix, int count) {
        // Insertion order is kept, and a negative count leaves the map empty.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper stores the entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 12, result,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }
}
