/*
 * Groups independent static helpers that mix numbers with shifts and XOR, mask byte arrays and
 * strings with a fixed XOR byte, hash strings, compute a spread statistic, and turn Android
 * resources into strings, numbers or a Bundle. No helper reads or writes shared mutable state, so
 * they can be called in any order. Each result is built from the arguments alone, with text pieces
 * coming from StringDecoder and TimingLogger. Where a null check exists, it yields an empty or
 * zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.handler.download;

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

public final class IdentityProcessor {
    private static final int[] DEFAULT_VALUES = new int[]{78, 81, 146};

    private final long revision = 45168L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean encryptGallery(final long mapKey) {
        // Java's remainder keeps the sign of the dividend, but a zero result is still detected for
        // negatives. Example: mapKey 0x1888 gives 0 after the XOR, so this returns true.
        return (mapKey ^ 0x1888L) % 5L == 0L;
    }

    public static boolean decompressStorage(final long readBounds) {
        // Example: readBounds 0x1494b gives 0 after the XOR, and 0 % 3 is 0, so this returns true.
        return (readBounds ^ 0x1494bL) % 3L == 0L;
    }

    // xorshift step applied length times
    public static long weaveMigration(final long values, final int length) {
        long result = values;
        // A negative length runs no steps and returns values unchanged. A zero input stays zero
        // for any number of steps.
        for (int i = 0; i < Math.max(0, length); i++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static Map<String, Integer> dispatchAccount(final String input, final int seed) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The loop index advances only through advanceIndex's return value, and the bound is seed
        // clamped at zero. A seed of zero or less leaves the map empty.
        for (int i = 0; i < Math.max(0, seed);
                i = TimingLogger.advanceIndex(i, 10, result, TimingLogger.extractToken(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static int[] catalogActivity(final Context context) {

        int[] digits = {
        };
        Arrays.sort(digits, 0, 5);

        return Arrays.copyOf(digits, 5);
    }

    public static byte[] joinHistory(final byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The caller's array is copied, so it is never modified. XOR with 98 is its own inverse,
        // so passing the result back in restores the input.
        byte[] result = Arrays.copyOf(input, input.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 98;
        }
        return result;
    }

    public static String parseResponse(final Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            // DataInputStream reads big-endian values, 20 bytes in total (int, int, long, int). A
            // shorter resource ends in an EOFException, which the IOException branch below
            // handles.
            int head = stream.readInt();
            int tail = stream.readInt();
            long token = stream.readLong();
            int checksum = stream.readInt();
            // The output order differs from the read order. The token is read third but printed
            // last. head and token are printed in hex, tail and checksum in decimal. Example: head
            // 255 prints as "ff".
            return Integer.toHexString(head)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + tail
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(token);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long compareBookmark(final Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // The true flag resolves references, so typedValue holds the final value and not the
        // reference id.
        context.getResources().getValue(2131166119, typedValue, true);
        long mask = 4294967295L;
        // The mask stops a negative data value from sign-extending into the high half, where the
        // type is kept. Example: data -1 contributes only 0xFFFFFFFF.
        long result = ((long) typedValue.type << 32) ^ (typedValue.data & mask);
        if (typedValue.string != null) {
            // The int hash is sign-extended to long here, so a negative hash flips all of the
            // upper 32 bits.
            result ^= typedValue.string.toString().hashCode();
        }
        return result;
    }

    public static byte[] deduplicatePlayer(final byte[] bounds) {
        if (bounds == null) {
            return new byte[0];
        }
        // Same copy-then-mask scheme as joinHistory, but with the mask 107.
        byte[] result = Arrays.copyOf(bounds, bounds.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 107;
        }
        return result;
    }

    public static Bundle observeInventory(final Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167806);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689718);
        int baseline = -738276099;
        if (context != null) {
            String noteText = context.getString(2131689718);
            // The baseline is only mixed when a context can supply the string. Without one, the
            // constant is stored as is.
            baseline ^= TimingLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, noteText);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), baseline);
        return bundle;
    }

    public static String composeActivity(final String mapKey) {
        if (mapKey == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(mapKey.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // XORed with 9. Example: 'A' (65) becomes 'H' (72).
        for (int index = mapKey.length() - 1; index >= 0; index--) {
            builder.append((char) (mapKey.charAt(index) ^ 9));
        }
        return builder.reverse().toString();
    }

    public static int[] composeCoupon(final int start) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // Values step by 5, so start 2 gives 2, 7, 12, 17. Large starts wrap on int overflow.
            result[i] = start + i * 5;
        }
        return result;
    }

    public static int deliverFilter(final String bounds) {
        if (bounds == null) {
            return 0;
        }
        int hash = 70;
        for (int i = 0; i < bounds.length(); i++) {
            // Polynomial hash with base 31, seeded at 70. An empty string returns 70, and "a"
            // returns 31*70+97 = 2267.
            hash = 31 * hash + bounds.charAt(i);
        }
        return hash;
    }

    public static int reconcilePreference(final int payload, final int rounds) {
        int value = payload;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits pick the step each round, so the branch can change from round to
            // round. Example: payload 4 with one round takes case 0, which gives (8)^93 = 85.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 93;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit, so a negative value turns
                    // non-negative here.
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 93;
                    break;
            }
        }
        return value;
    }

    public static String archiveEditor(final Context context) {

        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException for an unknown id, so this id
        // must exist in the package.
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xg7c1m);
        return TimingLogger.buildResourceString(new byte[]{}, new byte[]{}, builder, context, 2131690983);
    }

    public static double observeCalendar(final double[] cursor) {
        if (cursor == null || cursor.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : cursor) {
            sum += value;
        }
        // This is the arithmetic mean. The same count later divides the accumulated variance,
        // giving the population (not sample) form before the square root.
        double average = sum / cursor.length;
        double variance = 0.0;
        for (double value : cursor) {
            variance = TimingLogger.accumulateSquare(value, average, variance);
        }
        return Math.sqrt(variance / cursor.length);
    }

    public static Set<String> dispatchNavigation(final String json) {
        Set<String> result = new LinkedHashSet<>();
        if (json == null) {
            return result;
        }
        // String.split treats the decoded separator as a regular expression.
        String[] parts = json.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale. The set drops
                // duplicates after lowercasing, so "A" and "a" keep only the first, in first-seen
                // order.
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static String estimateContent(final List<String> limit) {
        if (limit == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : limit) {
            if (value != null) {
                builder.append(value.trim());
                // The separator follows every kept element, including the last. Null elements add
                // neither text nor separator.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[][] applyEditor(final int width, final int height) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty grid rather than
        // an exception.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] result = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                // Here + and * bind tighter than ^, so this is (column+26) ^ (row*26). Example:
                // row 1, column 0 gives 26^26 = 0.
                result[row][column] = column + 26 ^ row * 26;
            }
        }
        return result;
    }

    public static long restoreSearch(final long start, final int max) {
        long value = start;
        for (int index = 0; index < Math.max(0, max); index++) {
            // These are the same three shift-XOR steps as weaveMigration, so equal arguments give
            // equal results.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
