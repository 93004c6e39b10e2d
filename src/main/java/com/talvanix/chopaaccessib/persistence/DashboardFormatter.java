/*
 * Groups independent static helpers: reversible XOR transforms for byte arrays and strings,
 * integer and long scrambling loops, a string hash, token splitting into lowercase sets, and
 * readers that turn Android resources into strings, flags or numbers. No method calls another
 * method of this class, and none writes shared mutable state, so calls may come in any order.
 * Separators, split patterns and fallback strings come from unnamed.StringDecoder, and resource
 * lookups and per-step work are handed to unnamed.TimingLogger. The only instance members are two
 * constant fields and describe.
 */
package com.talvanix.chopaaccessib.persistence;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DashboardFormatter {

    private static final int[] SEED_VALUES = new int[] {0x3A, 0x29, 0x31};

    private final String marker = unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});

    private final long revision = 66031L;

    /**
     * Works on a copy, so the caller's array is left untouched; XOR with 0x60 undoes itself, for
     * example 0x41 becomes 0x21 and back again.
     */
    public static byte[] bindCalendar(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        final byte[] normalized = Arrays.copyOf(bytes, bytes.length);
        for (int index = 0; index < normalized.length; index++) {
            normalized[index] ^= 0x60;
        }
        return normalized;
    }

    /**
     * Takes the mean in a first pass so the second pass can measure every value against it; the
     * result is the square root of the accumulated sum divided by the count, and null or empty
     * input gives 0.
     */
    public static double foldBookmark(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }

        double total = 0.0D;
        for (double value : values) {
            total += value;
        }
        final double mean = total / values.length;

        double varianceSum = 0.0D;
        for (double value : values) {
            varianceSum = unnamed.TimingLogger.squaredDiff(value, mean, varianceSum);
        }
        return Math.sqrt(varianceSum / values.length);
    }

    /**
     * Since 57535 is odd, the XOR flips the lowest bit, so this returns true exactly when value is
     * odd: 1 gives 57534, which is even.
     */
    public static boolean aggregateDownload(long value) {
        return (value ^ 57535L) % 2L == 0L;
    }

    /**
     * The low two bits of the current state pick each round's step, and negative iterations count
     * as zero rounds. Example: value 0 with one round becomes (0 << 1) ^ 0x13 = 19; a second round
     * sees 19 & 3 = 3 and XORs with 1 * 19, which gives 0 again.
     */
    public static int mergeApp(int value, int iterations) {
        int state = value;
        final int rounds = Math.max(0, iterations);
        for (int round = 0; round < rounds; round++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x13;
                    break;
                case 1:
                    state = (state >>> 1) + round;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= round * 19;
                    break;
            }
        }
        return state;
    }

    /**
     * Shift-XOR rounds of 13, 7 and 17 over the full 64 bits, with overflow discarded by the
     * shifts; a seed of 0 stays 0 for any round count.
     */
    public static long allocateToken(long seed, int iterations) {
        long state = seed;
        final int rounds = Math.max(0, iterations);
        for (int round = 0; round < rounds; round++) {
            state ^= state << 13;
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Polynomial hash seeded with 36 that wraps silently on overflow; an empty string gives 36 and
     * "a" gives 36 * 31 + 97 = 1213.
     */
    public static int applyBilling(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 36;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * Resources.getResourceTypeName throws Resources.NotFoundException if the id is absent, so
     * this only returns normally when that resource exists.
     */
    public static String scanGallery(Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623949));
        unnamed.TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131623949);
        unnamed.TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131167806);
        return unnamed.TimingLogger.finishDescription(new byte[] {}, new byte[] {}, builder, context, 2131690603);
    }

    /**
     * Reads backwards and then reverses the builder, so the net effect is each char XORed with
     * 0x13 in its original order; 'A' (0x41) becomes 'R' (0x52), and applying the method twice
     * restores the input.
     */
    public static String encodeInvoice(String text) {
        if (text == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0x13));
        }
        return builder.reverse().toString();
    }

    /**
     * Null entries are skipped, and every kept part is trimmed and followed by the decoded
     * separator, including the last one.
     */
    public static String deliverCredential(List<String> parts) {
        if (parts == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * String.split treats the decoded text as a regular expression; empty tokens are dropped, and
     * Locale.US keeps lowercasing the same on every device locale, so case variants collapse into
     * one entry in first-seen order.
     */
    public static Set<String> balanceNavigation(String text) {
        final Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        for (String token : text.split(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Same copy-and-XOR scheme as bindCalendar, with key 0x36.
     */
    public static byte[] writeNotification(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        final byte[] normalized = Arrays.copyOf(bytes, bytes.length);
        for (int index = 0; index < normalized.length; index++) {
            normalized[index] ^= 0x36;
        }
        return normalized;
    }

    public static String evaluateStatus(Context context) {
        if (context == null) {
            return unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // DataInputStream reads big-endian values in a fixed order, and a stream shorter than 20
        // bytes raises EOFException, which lands in the IOException fallback; try-with-resources
        // closes the stream on both paths.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            final int prefix = stream.readInt();
            // This local holds the value read from the stream and hides the field of the same
            // name.
            final int revision = stream.readInt();
            final long contentHash = stream.readLong();
            final int suffix = stream.readInt();
            // The output order differs from the read order: prefix in hex, revision, suffix, then
            // the hash in hex.
            return Integer.toHexString(prefix)
                    + unnamed.StringDecoder.decode(new byte[] {}, new byte[] {})
                    + revision
                    + unnamed.StringDecoder.decode(new byte[] {}, new byte[] {})
                    + suffix
                    + unnamed.StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(contentHash);
        } catch (final IOException ignored) {
            return unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Each missing resource adds one point and a non-empty string adds one, so for example two
     * absent resources alone are enough to return true.
     */
    public static boolean refreshConfig(Context context) {
        if (context == null) {
            return false;
        }
        int checks = 0;
        checks += unnamed.TimingLogger.hasResource(context, 2131623946) ? 0 : 1;
        checks += unnamed.TimingLogger.hasResource(context, 2130772044) ? 0 : 1;
        checks += unnamed.TimingLogger.hasResource(context, 2131167417) ? 0 : 1;
        checks += context.getString(2131691307).isEmpty() ? 0 : 1;
        return checks >= 2;
    }

    /**
     * The loop body is empty because the update clause does all the work; Math.max is rechecked on
     * every pass, and a negative count yields an empty map.
     */
    public static Map<String, Integer> decryptArchive(String seed, int count) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // each step stores the derived key in the map and yields the next index
        for (int index = 0; index < Math.max(0, count); index = unnamed.TimingLogger.putAndAdvance(index, 9,
                result,
                unnamed.TimingLogger.buildKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    /**
     * Four values spaced 12 apart: start 5 gives 5, 17, 29, 41.
     */
    public static int[] allocateResponse(int start) {
        final int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = start + (index * 12);
        }
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty grid; example cells: row
     * 1, column 0 is 3 ^ 3 = 0, and row 2, column 1 is 6 ^ 4 = 2.
     */
    public static int[][] observeDelivery(int columns, int rows) {
        final int safeColumns = Math.max(0, Math.min(32, columns));
        final int safeRows = Math.max(0, Math.min(32, rows));
        final int[][] grid = new int[safeRows][safeColumns];
        for (int row = 0; row < safeRows; row++) {
            for (int column = 0; column < safeColumns; column++) {
                grid[row][column] = (row * 3) ^ (column + 3);
            }
        }
        return grid;
    }

    public static int[] writeFulfillment(Context context) {
        final int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Behaves the same as balanceNavigation.
     */
    public static Set<String> normalizeCamera(String text) {
        final Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        for (String token : text.split(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * With resolveRefs true, references are followed to the final value. The type goes into the
     * high 32 bits, and masking data stops a negative int from sign-extending over them;
     * string.hashCode() is widened with its sign, so a negative hash flips the high bits too.
     */
    public static long decodeShortcut(Context context) {
        if (context == null) {
            return 0L;
        }
        final TypedValue value = new TypedValue();
        context.getResources().getValue(2131166307, value, true);
        long hash = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        final CharSequence string = value.string;
        if (string != null) {
            hash ^= string.toString().hashCode();
        }
        return hash;
    }

    /**
     * Performs the same shift-XOR rounds as allocateToken, with identical results for equal
     * inputs.
     */
    public static long restoreCoupon(long start, int iterations) {
        long state = start;
        final int rounds = Math.max(0, iterations);
        for (int round = 0; round < rounds; round++) {
            state ^= state << 13;
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Same reverse-and-reverse-back scheme as encodeInvoice, using key 8: 'A' becomes 'I'.
     */
    public static String deliverAutomation(String text) {
        if (text == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 8));
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
