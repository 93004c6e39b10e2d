/*
 * Groups unrelated helpers. Some read Android resources through a Context (typed values, a raw
 * stream, strings) and fold them into numbers, strings or a Bundle. The rest are pure arithmetic
 * on numbers, strings and arrays. Each static method works only on its arguments and the resources
 * it reads, so calls need no particular order. Several methods answer null input with a neutral
 * result (0, false, an empty string or an empty collection) instead of throwing.
 */
package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

public final class ReaderController {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] SEED_VALUES = {24, 124, 101};
    private final long revision = 44677L;

    /**
     * Builds a 64-bit code from one resource value: its type goes in the high 32 bits and its raw
     * data in the low 32. If the value has a string form, that string's hash is XORed in too. A
     * null context gives 0.
     */
    public static long allocateVoucher(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131167852, typedValue, true);
        long mix = ((long) typedValue.type << 32);
        // The 0xffffffffL mask keeps a negative data int from sign-extending over the type bits.
        // For type 0x10 and data -1 this gives 0x00000010FFFFFFFF.
        long code = mix ^ (typedValue.data & 0xffffffffL);
        if (typedValue.string != null) {
            // hashCode is an int, and it widens with sign extension, so a negative hash also flips
            // every bit of the high half.
            code ^= typedValue.string.toString().hashCode();
        }
        return code;
    }

    /**
     * Uses two passes: first the mean, then TimingLogger folds each value's deviation into
     * squares. The result is the root of squares divided by n, not n-1. Null or empty input gives
     * 0.0.
     */
    public static double calculateFeed(double[] data) {
        double weight = 0.0;
        if (data == null || data.length == 0) {
            return weight;
        }
        double sum = 0.0;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;
        double squares = 0.0;
        for (double value : data) {
            squares = TimingLogger.accumulateSquaredDeviation(value, mean, squares);
        }
        return Math.sqrt(squares / data.length);
    }

    /**
     * Works on a copy, so the caller's array is untouched. Applying it twice restores the input.
     * For example, 0x41 becomes 0x5e.
     */
    public static byte[] publishProfile(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] counts = Arrays.copyOf(data, data.length);
        int index = 0;
        while (index < counts.length) {
            counts[index] ^= 0x1f;
            index++;
        }
        return counts;
    }

    public static boolean mergeResponse(Context context) {
        if (context == null) {
            return false;
        }
        // Counts how many of the checks fail; two or more means true
        int total = 0;
        if (!(TimingLogger.hasResource(context, R.raw.oq))) {
            total += 1;
        }
        int subtotal = total + (!TimingLogger.hasResource(context, 2130772044) ? 1 : 0);
        subtotal += (!TimingLogger.hasResource(context, 2131167772) ? 1 : 0);
        // A non-empty string adds one, so a non-empty string plus any single missing resource
        // returns true. With an empty string, at least two of the three resources must be missing.
        int width = (context.getString(2131691502).isEmpty()) ? 0 : 1;
        return subtotal + width >= 2;
    }

    /**
     * Runs an xorshift round (shifts of 13, 7 and 17) iterations times. Negative iterations count
     * as zero, and a zero seed stays zero.
     */
    public static long refreshPreview(long seed, int iterations) {
        long stamp;
        int subtotal = Math.max(0, iterations);
        int count = 0;
        // xorshift steps
        while (count < subtotal) {
            seed ^= (seed << 13);
            // The unsigned >>> shifts in zeros, so a negative seed does not smear its sign bit
            // across the value.
            stamp = (seed ^ (seed >>> 7));
            seed = (stamp ^ (stamp << 17));
            count++;
        }
        return seed;
    }

    /**
     * Each round chooses its step from the low two bits of the current value, so each step depends
     * on the rounds before it. Example: value 4, count 2 gives (8^245)=253, then (253>>>1)+1=127.
     */
    public static int restoreVideo(int value, int count) {
        int nesting = Math.max(0, count);
        int index = 0;
        int ratio;
        while (index < nesting) {
            int phase = value & 3;
            if (phase == 0) {
                value = (value << 1) ^ 245;
            } else {
                if (phase == 1) {
                    value = (value >>> 1) + index;
                } else {
                    if (phase == 2) {
                        value = Integer.rotateLeft(value, 3);
                    } else {
                        // This step XORs 245 times the round index, so in round 0 it leaves the
                        // value unchanged.
                        ratio = index;
                        value ^= (245 * ratio);
                    }
                }
            }
            index++;
        }
        return value;
    }

    /**
     * Flips the lowest bit of every char. Building the string backwards and then reversing it
     * restores the original order. Example: "ab" becomes "`c".
     */
    public static String dispatchDashboard(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            builder.append((char) (source.charAt(index) ^ 1));
        }
        return builder.reverse().toString();
    }

    /**
     * Works like String.hashCode but starts from 45 instead of 0, and overflow wraps silently.
     * Null gives 0, "" gives 45, and "a" gives 31*45+97=1492.
     */
    public static int formatAutomation(String source) {
        int scale = 45;
        if (source == null) {
            return 0;
        }
        int index = 0;
        while (index < source.length()) {
            scale = (31 * scale) + source.charAt(index);
            index++;
        }
        return scale;
    }

    /**
     * Both sizes are clamped to 0..32, so negatives give empty dimensions. Each cell is (row*14)
     * XOR (col+14); for example, row 1, col 2 gives 14^16=30.
     */
    public static int[][] observeOrder(int rows, int cols) {
        int rowLimit = Math.max(0, Math.min(32, rows));
        int colLimit = Math.max(0, Math.min(32, cols));
        int[][] result = new int[rowLimit][colLimit];
        for (int outer = 0; outer < rowLimit; outer++) {
            for (int inner = 0; inner < colLimit; inner++) {
                result[outer][inner] = (outer * 14) ^ (inner + 14);
            }
        }
        return result;
    }

    /**
     * Stores four int resource IDs under decoded keys, then adds a fifth check entry. Without a
     * context the check keeps its fixed default. With a context, TimingLogger mixes the bundle
     * (already holding the four entries) with the string resource, and the result is XORed with a
     * constant.
     */
    public static Bundle appendAccount(Context context) {
        Bundle session = new Bundle();
        session.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        session.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        session.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        session.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        int checkValue = -737230736;
        if (context != null) {
            String token = context.getString(2131691099);
            checkValue = 0xd40ec070 ^ TimingLogger.mixBundleString(new byte[]{}, new byte[]{}, session, token);
        }
        session.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checkValue);
        return session;
    }

    public static boolean processOffline(long data) {
        // Java's % keeps the dividend's sign, but a remainder of zero is zero either way, so
        // negative values can still match. For example, data 0x8174 gives 0 and returns true.
        return ((data ^ 0x8174L) % 9) == 0;
    }

    /**
     * Fills an insertion-ordered map while the index stays below size, and putAndAdvance supplies
     * each next index. A non-positive size returns an empty map.
     */
    public static Map<String, Integer> assembleDocument(String source, int size) {
        LinkedHashMap<String, Integer> template = new LinkedHashMap<String, Integer>();
        int index = 0;
        while (index < Math.max(0, size)) {
            index = TimingLogger.putAndAdvance(index, 9, template,
                    TimingLogger.buildKey(source, new StringBuilder(), index), index, 1);
        }
        return template;
    }

    /**
     * Same loop as assembleDocument, except it passes 18 where that method passes 9.
     */
    public static Map<String, Integer> storeMetadata(String source, int size) {
        LinkedHashMap<String, Integer> template = new LinkedHashMap<String, Integer>();
        int i = 0;
        while (i < Math.max(0, size)) {
            i = TimingLogger.putAndAdvance(i, 18, template,
                    TimingLogger.buildKey(source, new StringBuilder(), i), i, 1);
        }
        return template;
    }

    public static boolean checkPreference(long value) {
        // Same multiple-of-9 test as processOffline, against a different constant.
        return ((value ^ 0x16efeL) % 9) == 0;
    }

    /**
     * Starts with the resource type name of R.raw.oq, which for a raw id is raw. TimingLogger then
     * appends entries for two resource ids and produces the final string with a string resource. A
     * null context yields "".
     */
    public static String prepareExport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131166883);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, builder, context, 2131689845);
    }

    /**
     * Same hash as formatAutomation, seeded with 26 instead: "" gives 26 and "a" gives 903.
     */
    public static int uploadIdentity(String source) {
        int scale = 26;
        if (source == null) {
            return 0;
        }
        int depth = 0;
        while (depth < source.length()) {
            scale = (31 * scale) + source.charAt(depth);
            depth++;
        }
        return scale;
    }

    public static String rebuildReport(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Resources resources = context.getResources();
        // DataInputStream reads big-endian, and the four reads must follow the file layout: int,
        // int, long, int, 20 bytes in all. A file too short for this throws EOFException, which is
        // an IOException and is caught below. Try-with-resources closes the stream on every path.
        try (DataInputStream metadata = new DataInputStream(resources.openRawResource(2131623948))) {
            int magic = metadata.readInt();
            int version = metadata.readInt();
            long serial = metadata.readLong();
            int checksum = metadata.readInt();
            // The output order differs from the read order: magic in hex, then version, checksum
            // and serial in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(serial);
        } catch (IOException error) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns four values stepping by 2 from nodeCount, so 5 gives {5,7,9,11}. Sums wrap on
     * overflow.
     */
    public static int[] deduplicateCredential(int nodeCount) {
        int[] values = new int[4];
        int tier = 0;
        while (tier < 4) {
            values[tier] = (tier * 2) + nodeCount;
            tier++;
        }
        return values;
    }

    /**
     * Returns four values stepping by 10 from base, so 3 gives {3,13,23,33}.
     */
    public static int[] compareGallery(int base) {
        int[] values = new int[4];
        int tier = 0;
        while (tier < 4) {
            values[tier] = (tier * 10) + base;
            tier++;
        }
        return values;
    }

    public static Set<String> partitionClipboard(String input) {
        LinkedHashSet<String> methodName = new LinkedHashSet<>();
        if (input == null) {
            return methodName;
        }
        // split treats the decoded text as a regex. Empty pieces are dropped. Locale.US keeps
        // lowercasing the same on every device locale, and the set keeps the first-seen order of
        // distinct parts.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                methodName.add(part.toLowerCase(Locale.US));
            }
        }
        return methodName;
    }

    public static int[] composeUpload(Context context) {
        // Always returns five zeros: copyOf pads the empty array out to length 5 with 0.
        int[] array = {};
        Arrays.sort(array);
        return Arrays.copyOf(array, 5);
    }

    /**
     * Trims each non-null item and appends the decoded separator after every item, including the
     * last. Null items are skipped, and a null list gives "".
     */
    public static String updateReward(List<String> candidates) {
        if (candidates == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : candidates) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Performs the same join as updateReward, item for item.
     */
    public static String selectCatalog(List<String> candidates) {
        if (candidates == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : candidates) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }
}
