/*
 * Groups stateless static helpers that run an xorshift scramble, join resource type and entry
 * names, fill a clamped grid, test a value's remainder mod 3, fold a resource value into a long,
 * XOR characters and bytes, split text into a token set, compute a spread from a mean, run a
 * branching integer scramble and count segments. Each instance also carries a marker, decoded at
 * construction, and a fixed revision. No helper reads the other helpers' results or the instance
 * fields.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CertificateReconciler {
    private static final int[] WEIGHTS = { 51, 182, 184 };

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 45477L;

    /**
     * Uses the same 13, 7, 17 xorshift rounds as elsewhere. For example, seed 1 with one round
     * gives 1082269761, a seed of 0 stays 0, and negative rounds act as zero.
     */
    public static long decompressLink(long seed, int rounds) {
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String registerReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The text begins with the type name of the first id. The helpers then add entries for two
        // ids and a string resource.
        builder.append(resources.getResourceTypeName(2131623953));
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131623953);
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131166014);
        return TimingLogger.appendStringAndBuild(new byte[] {}, new byte[] {}, builder, context, 2131690614);
    }

    public static int[][] mergeSearch(int width, int height) {
        // Width and height are clamped to 0..32 before the array is allocated.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // For example, cell (1,0) is 40^40 = 0, and cell (0,1) is 0^41 = 41.
                grid[row][col] = (row * 40) ^ (col + 40);
            }
        }
        return grid;
    }

    public static int[] routeCache(Context context) {
        int[] values = new int[] {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static boolean joinApp(long value) {
        // Java's % keeps the sign of the dividend, so negative inputs give -2..0, and only an
        // exact 0 counts. For example, value 0 gives 1590 % 3 = 0, which is true, while value 1
        // gives 1591, which is false.
        return ((value ^ 0x636L) % 3L) == 0L;
    }

    public static long sortVideo(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // References are resolved. The type fills the high 32 bits, and the masked data fills the
        // low 32 bits so a negative int cannot sign-extend over the type.
        context.getResources().getValue(2131167200, value, true);
        long mixed = (((long) value.type) << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            mixed ^= value.string.toString().hashCode();
        }
        return mixed;
    }

    public static String processTheme(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The two reversals cancel, so each character stays in place and is XORed with 12. For
        // example, "a" becomes "m" (97^12 = 109), and a second call gives back the input.
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 12));
        }
        return builder.reverse().toString();
    }

    public static Set<String> encryptDownload(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Empty pieces are skipped, and lower-casing uses Locale.US so the result is the
                // same on every device locale. The set keeps the first-seen order.
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static byte[] selectCart(byte[] values) {
        if (values == null) {
            return new byte[0];
        }
        // The XOR runs on a copy, so the caller's array is left as it was. A null input gives a
        // new empty array.
        byte[] output = Arrays.copyOf(values, values.length);
        for (int index = 0; index < output.length; index++) {
            // For example, byte 0 becomes 57, and running the method twice gives back the input.
            output[index] ^= 57;
        }
        return output;
    }

    public static double indexSearch(double[] values) {
        // A null or empty array returns 0.0 before any division by the length.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int bindCalendar(int seed, int rounds) {
        int value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current value choose each round's step. For example, seed 0
            // becomes 170 after one round, then 1360 after a 3-bit rotate in round two.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 170;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 170;
                    break;
            }
        }
        return value;
    }

    public static Map<String, Integer> verifyImage(String source, int threshold) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // The helper records the segment and returns the next index.
        for (int i = 0; i < Math.max(0, threshold); ) {
            StringBuilder builder = TimingLogger.buildSegment(source,
                    new StringBuilder(), i);
            i = TimingLogger.recordSegment(i, 14, counts, builder, i, 1);
        }
        return counts;
    }

    public String describe() {
        // The string is decoded again on every call rather than taken from the marker field.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
