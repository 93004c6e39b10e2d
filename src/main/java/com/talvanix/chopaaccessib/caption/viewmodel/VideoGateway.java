/*
 * Collects independent static helpers: xorshift mixing of a long, hashing of resource values and
 * strings, byte and character XOR masks, a two-pass mean-based aggregate over doubles, string
 * joining and tag splitting, clamped XOR grids, and several reads of app resources through
 * Context. The static methods read and write no fields, so they need no call order and keep
 * nothing between calls. Many of them hand part of their work to PerfLogger and StringDecoder,
 * whose results decide the separators, labels and fallback strings used here.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class VideoGateway {

    private static final int[] STATE_TABLE = new int[]{0xA, 0x16, 0xD5};

    private final long revision;
    private final String marker;

    public VideoGateway() {
        this.revision = 0x782BL;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Applies the given number of xorshift rounds to the state.
    public static long restoreLibrary(long state, int rounds) {
        // Math.max(0, rounds) makes a negative count act as zero, so the state comes back
        // unchanged; a state of 0 also stays 0, since every step XORs in shifted zeros.
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static long decompressEvent(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves resource references to the final value; an unknown ID makes
        // getValue throw Resources.NotFoundException.
        context.getResources().getValue(2131166895, value, true);
        // The type goes into the upper 32 bits and the data is masked to its unsigned value, so
        // data of -1 adds 0xFFFFFFFF rather than sign-extending across all 64 bits.
        long hash = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            // The int hashCode is sign-extended when XORed into the long, so a negative hash flips
            // the upper bits as well.
            hash ^= value.string.toString().hashCode();
        }
        return hash;
    }

    /**
     * Works in two passes: the first finds the mean, and the second feeds each value with that
     * mean into PerfLogger.accumulate; the total is divided by the count, not count minus one,
     * before the square root. Null or empty input returns 0.
     */
    public static double encryptInbox(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double deviation = 0.0D;
        for (double value : values) {
            deviation = PerfLogger.accumulate(value, mean, deviation);
        }
        return Math.sqrt(deviation / values.length);
    }

    /**
     * Runs the same two passes as encryptInbox, with the same 0 result for null or empty input.
     */
    public static double allocateToken(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double deviation = 0.0D;
        for (double value : values) {
            deviation = PerfLogger.accumulate(value, mean, deviation);
        }
        return Math.sqrt(deviation / values.length);
    }

    public static Map<String, Integer> storeChannel(String packageName, int apiLevel) {
        Map<String, Integer> capabilityMap = new LinkedHashMap<>();
        // The loop body is empty and all work happens in the update expression: fillBuilder is
        // evaluated first, then advance receives its result and returns the next index. An
        // apiLevel of 0 or less returns an empty map without calling either.
        for (int index = 0; index < Math.max(0, apiLevel); index = PerfLogger.advance(index, 4,
                capabilityMap, PerfLogger.fillBuilder(packageName, new StringBuilder(), index), index, 1)) {
        }
        return capabilityMap;
    }

    public static byte[] decodeOrder(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left as it was; XORing with 0x2F twice restores
        // each byte, for example 0x41 becomes 0x6E and back.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 0x2F;
        }
        return result;
    }

    /**
     * Null records are skipped and each kept record is trimmed and followed by the decoded
     * separator, including the last one; a null list gives an empty string.
     */
    public static String aggregateSecurity(List<String> records) {
        if (records == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String record : records) {
            if (record != null) {
                builder.append(record.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Set<String> calculateAsset(String csv) {
        Set<String> tags = new LinkedHashSet<>();
        if (csv == null) {
            return tags;
        }
        // String.split treats its argument as a regular expression and drops trailing empty parts,
        // and the check below drops the remaining empty ones.
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale; the LinkedHashSet
                // keeps first-seen order and merges parts that differ only in case, such as A and
                // a.
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    /**
     * Follows the same steps as aggregateSecurity: nulls skipped, lines trimmed, separator after
     * each line.
     */
    public static String replicateReport(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static byte[] registerPreference(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Copies before masking, so the input is unchanged; XORing with 0x26 again returns the
        // original bytes.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 0x26;
        }
        return result;
    }

    public static String copyProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException for an unknown ID; the PerfLogger
        // calls then append to the same builder before resolveName produces the returned string.
        builder.append(resources.getResourceTypeName(2131623945));
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131166854);
        return PerfLogger.resolveName(new byte[]{}, new byte[]{}, builder, context, 2131691352);
    }

    public static boolean evaluateSession(long seed) {
        // 0x72EC is even, so the XOR keeps the seed's parity and the result is true exactly for
        // even seeds; for a negative odd seed Java's % yields -1, which also gives false. Seed 4
        // gives 0x72E8, which is even, so true.
        return ((seed ^ 0x72ECL) % 2L) == 0L;
    }

    public static Map<String, Integer> prepareWeb(Context context) {
        Map<String, Integer> resources = new LinkedHashMap<>();
        // Keys come from StringDecoder; if two decode to the same text, the later put replaces the
        // earlier ID while keeping the first insertion position.
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167623);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg30ll);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428516);
        // With a null context the map is returned as built, without the putLabel step.
        if (context != null && resources.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.putLabel(resources.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    resources, label);
        }
        return resources;
    }

    public static int updateCollection(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x3F;
        for (int index = 0; index < value.length(); index++) {
            // Polynomial hash seeded with 63 that wraps on int overflow; "a" gives 63 * 31 + 97 =
            // 2050.
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    public static boolean enqueueSearch(long seed) {
        // 0x15C08 is even, so this is true exactly for even seeds, the same as evaluateSession.
        return ((seed ^ 0x15C08L) % 2L) == 0L;
    }

    public static int[][] decodeSession(int width, int height) {
        // Both dimensions are clamped to 0..32, so a negative size yields an empty grid and a
        // large one stops at 32 by 32.
        int boundedWidth = Math.max(0, Math.min(32, width));
        int boundedHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[boundedHeight][boundedWidth];
        for (int y = 0; y < boundedHeight; y++) {
            for (int x = 0; x < boundedWidth; x++) {
                // Cell (1, 1) is (1 + 0x54) ^ 0x54 = 0x55 ^ 0x54 = 1.
                matrix[y][x] = (x + 0x54) ^ (y * 0x54);
            }
        }
        return matrix;
    }

    public static int encodeImage(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x15;
        for (int index = 0; index < value.length(); index++) {
            // Same hash as updateCollection but seeded with 21; "a" gives 21 * 31 + 97 = 748.
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    public static String mergeIdentity(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(context.getResources()
                .openRawResource(2131623945))) {
            // Reads 20 big-endian bytes in order: int, int, long, int. A shorter resource raises
            // EOFException, an IOException, which leads to the fallback string.
            int majorVersion = stream.readInt();
            int minorVersion = stream.readInt();
            long buildTimestamp = stream.readLong();
            int padding = stream.readInt();
            // The major version and timestamp are printed in hex, while minor and padding are
            // printed in decimal.
            return Integer.toHexString(majorVersion)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + minorVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + padding
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(buildTimestamp);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // XORs each character with 0x0D; the two reversals keep the original order.
    public static String syncLocation(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            // 'A' (0x41) becomes 0x4C, 'L'; applying the method again restores the text.
            builder.append((char) (value.charAt(index) ^ 0x0D));
        }
        return builder.reverse().toString();
    }

    public static int[] saveNotification(Context context) {
        int[] ids = {2131623952, 2130772046, R.drawable.xg7c1m, R.string.bngc, 2131429223};
        // Sorts the five IDs ascending, so the output order depends on the numeric values of the R
        // constants rather than their listed order.
        Arrays.sort(ids, 0, 5);
        return Arrays.copyOf(ids, 5);
    }

    // True when at least two of the four checks hold.
    public static boolean storeProfile(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        // The first three checks count when hasResource reports false; the fourth counts when the
        // string is non-empty, and getString throws Resources.NotFoundException for an unknown ID.
        if (!PerfLogger.hasResource(context, R.raw.oq)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, 2130772044)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, 2131166146)) {
            score++;
        }
        if (!context.getString(2131690665).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static int[] serializeCoupon(int countBits) {
        int[] bitCounts = new int[4];
        for (int index = 0; index < bitCounts.length; index++) {
            // Entries step by 2 from countBits: 3 gives {3, 5, 7, 9}.
            bitCounts[index] = index * 2 + countBits;
        }
        return bitCounts;
    }

    public static int[] collectAutomation(int countBits) {
        int[] bitCounts = new int[4];
        for (int index = 0; index < bitCounts.length; index++) {
            // Entries step by 4 from countBits: 3 gives {3, 7, 11, 15}.
            bitCounts[index] = index * 4 + countBits;
        }
        return bitCounts;
    }

    public static int appendContent(int value, int rounds) {
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current value pick each round's operation. For value 4 and
            // two rounds: 4 & 3 = 0 gives 8 ^ 0x41 = 73, then 73 & 3 = 1 gives 36 + 1 = 37.
            int operation = value & 0x03;
            if (operation == 0) {
                value = (value << 1) ^ 0x41;
            } else if (operation == 1) {
                value = (value >>> 1) + index;
            } else if (operation == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= (index * 65);
            }
        }
        return value;
    }

    public static Map<String, Integer> balanceCalendar(String packageName, int apiLevel) {
        Map<String, Integer> capabilityMap = new LinkedHashMap<>();
        // Same loop shape as storeChannel, with 18 instead of 4 passed to advance.
        for (int index = 0; index < Math.max(0, apiLevel); index = PerfLogger.advance(index, 18,
                capabilityMap, PerfLogger.fillBuilder(packageName, new StringBuilder(),
                        index), index, 1)) {
        }
        return capabilityMap;
    }
}
