/*
 * A final class of static helpers plus a small instance carrying a decoded marker and a fixed
 * revision. The helpers fill clamped grids, XOR bytes or characters with per-method keys, compute
 * polynomial string hashes, run xorshift or two-bit-driven mixing rounds, split and join text with
 * decoded delimiters, and compute a population standard deviation. Several read resources: raw
 * streams parsed with DataInputStream, TypedValue data packed into a long, resource names
 * concatenated, and resource ids placed in a Bundle. No helper reads or writes the instance
 * fields, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PlayerFactory {
    private static final int[] STATE_TABLE = {55, 23, 44};
    /**
     * Decoded once when the instance is built; describe() below decodes again instead of returning
     * this field.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public PlayerFactory() {
        super();
        // Every instance gets the same revision, whatever the caller does.
        this.revision = 4077L;
    }

    public static int[][] aggregateUpload(int columns, int rows) {
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];
        int row = 0;
        while (row < rowCount) {
            int column = 0;
            while (column < columnCount) {
                // Row 0 holds 60, 61, 62, ...; in row 1, column 0 is 60 ^ 60 = 0.
                grid[row][column] = (column + 60) ^ (row * 60);
                ++column;
            }

            ++row;
        }

        return grid;
    }

    public static boolean allocateIdentity(long value) {
        // 21643 is odd, so the XOR flips the lowest bit and the result is true exactly when the
        // value is odd, negatives included; for example 1 gives 21642, which is even, so true.
        return (value ^ 21643) % 2 == 0;
    }

    public static byte[] decompressHistory(byte[] data) {
        int index = 0;
        if (data == null) {
            return new byte[0];
        }

        byte[] result = Arrays.copyOf(data, data.length);
        while (index < result.length) {
            // The result is a copy; XOR with 95 undoes itself, so applying this method twice
            // returns the original bytes.
            result[index] = ((byte)(result[index] ^ 95));
            ++index;
        }

        return result;
    }

    public static int[] deduplicateImage(int base) {
        int[] result = new int[4];
        int index;
        for (index = 0; index < 4; ++index) {
            // Produces base, base+6, base+12 and base+18, wrapping on int overflow.
            result[index] = base + index * 6;
        }

        return result;
    }

    public static int[] downloadRequest(Context context) {
        int[] values = new int[] {};
        Arrays.sort(values);
        // Sorting an empty array leaves it empty, and copyOf pads it with zeros, so the result is
        // always five zeros whatever the context.
        return Arrays.copyOf(values, 5);
    }

    public static Set<String> encodeDashboard(String text) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }

        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = parts.length;
        int index = 0;
        while (index < count) {
            String part = parts[index];
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }

            ++index;
        }

        return result;
    }

    public static int enqueuePlaylist(String text) {
        int index = 0;
        if (text == null) {
            return 0;
        }

        int hash = 33;
        while (index < text.length()) {
            // A base-31 polynomial hash seeded with 33 that wraps on overflow; null gives 0, ""
            // gives 33, and "a" gives 33*31 + 97 = 1120.
            hash = (hash * 31) + text.charAt(index);
            ++index;
        }

        return hash;
    }

    public static Map<String, Integer> evaluateToken(String source, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int index;
        // Each step stores an entry in the map and yields the next index.
        for (index = 0; index < Math.max(0, count); index = TimingLogger.putEntry(index, 11, map,
                TimingLogger.buildKey(source, new StringBuilder(), index), index, 1)) {
        }

        return map;
    }

    public static String extractAuth(String text) {
        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        int index;
        for (index = text.length() - 1; index >= 0; --index) {
            // The reverse walk and final reverse cancel out, so each character is simply XORed
            // with 6, for example 'a' becomes 'g'.
            builder.append(((char)(text.charAt(index) ^ 6)));
        }

        return builder.reverse().toString();
    }

    // Standard deviation of the values.
    public static double extractWorkspace(double[] values) {
        double zero = 0;
        if (values != null) {
            if (values.length == 0) {
                return zero;
            }

            double sum = zero;
            int length = values.length;
            int index = 0;
            while (index < length) {
                sum += values[index];
                ++index;
            }

            double mean = sum / (((double)values.length));
            double squares = zero;
            int count = values.length;
            int position = 0;
            while (position < count) {
                squares = TimingLogger.addSquaredDeviation(values[position], mean, squares);
                ++position;
            }

            // Population form, dividing by n; null and empty input both give 0.
            return Math.sqrt(squares / (((double)values.length)));
        }

        return zero;
    }

    public static boolean filterReport(Context context) {
        if (context != null) {
            // Each of the three resource checks that fails adds one, and a non-empty string
            // resource adds one; the result is true when at least two of the four conditions hold.
            boolean result = 0 + (!TimingLogger.checkResource(context, 2131623951) ? 1 : 0) + (!TimingLogger.checkResource(context, 2130772043) ? 1 : 0) + (!TimingLogger.checkResource(context, 2131166119) ? 1 : 0) + (!context.getString(2131691120).isEmpty() ? 1 : 0) >= 2 ? true : false;
            return result;
        }

        return false;
    }

    public static int[][] groupCart(int columns, int rows) {
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];
        int row = 0;
        while (row < rowCount) {
            int column = 0;
            while (column < columnCount) {
                // Cell [row][column] is (column + 14) ^ (row * 14), so cell [1][0] is 0.
                grid[row][column] = (column + 14) ^ (row * 14);
                ++column;
            }

            ++row;
        }

        return grid;
    }

    public static String joinConfig(String text) {
        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        int index;
        for (index = text.length() - 1; index >= 0; --index) {
            // Net effect is a per-character XOR with 30 in original order, for example 'A' (65)
            // becomes '_' (95).
            builder.append(((char)(text.charAt(index) ^ 30)));
        }

        return builder.reverse().toString();
    }

    public static long measureUpload(Context context) {
        long result = 0;
        if (context == null) {
            return result;
        }

        TypedValue value = new TypedValue();
        // Passing true resolves references, so the type and data describe the final value rather
        // than a reference to it.
        context.getResources().getValue(2131167732, value, true);
        // The & binds tighter than ^, so only the data is masked to 32 bits; this stops a negative
        // data value from sign-extending into the upper half, where the type sits.
        result = ((((long)value.type)) << 32) ^ (((long)value.data)) & 4294967295L;
        if (value.string != null) {
            // Text values are folded in through String.hashCode, so two strings with equal type
            // and data still give different results.
            result ^= ((long)value.string.toString().hashCode());
        }

        return result;
    }

    public static String observeBookmark(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        InputStream raw = context.getResources().openRawResource(2131623954);
        try (DataInputStream input = new DataInputStream(raw)) {
            // DataInputStream reads big-endian, and the read order int, int, long, int fixes the
            // layout; a stream shorter than 20 bytes throws EOFException, an IOException, and
            // takes the fallback below.
            int first = input.readInt();
            int second = input.readInt();
            long wide = input.readLong();
            int third = input.readInt();
            // The first int and the long are printed in hex, the second and third ints in decimal,
            // with decoded separators between them.
            return "" + Integer.toHexString(first) + (StringDecoder.decode(new byte[]{}, new byte[]{})) + second + (StringDecoder.decode(new byte[]{}, new byte[]{})) + third + (StringDecoder.decode(new byte[]{}, new byte[]{})) + Long.toHexString(wide);
        }
        catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int observeHistory(int value, int rounds) {
        int round;
        for (round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
                case 0: {
                    // Value 4 with one round takes this case and yields (8 ^ 169) = 161; the low
                    // two bits then decide the next round's case.
                    value = (value << 1) ^ 169;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + round;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= (round * 169);
                    break;
                }
            }
        }

        return value;
    }

    public static String publishContact(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = items.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Null items are skipped, and each kept item is trimmed and followed by the delimiter,
            // including the last one.
            if (item == null) {
                continue;
            }

            builder.append(item.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

    public static Bundle publishMembership(Context context) {
        Bundle bundle = new Bundle();
        // Four resource ids are stored under decoded keys before the hash is derived.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.tvqq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xgr246);
        int hash = -733897179;
        if (context != null) {
            String text = context.getString(R.string.xgr246);
            // With a null context the hash stays at its seed constant and still gets stored.
            hash ^= TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static String restoreMessage(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The type name of the raw resource comes first, followed by two resource names and a
        // string resource added by the helpers.
        sb.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623954);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166883);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691089);
    }

    public static String saveAutomation(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = items.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item == null) {
                continue;
            }

            builder.append(item.trim());
            // The delimiter is appended after every item, so a non-empty result ends with it; an
            // empty list gives "".
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

    public static int scanFilter(String text) {
        int index = 0;
        if (text == null) {
            return index;
        }

        int hash = 47;
        while (index < text.length()) {
            // Same base-31 scheme seeded with 47; null returns 0, and "a" gives 47*31 + 97 = 1554.
            hash = (hash * 31) + text.charAt(index);
            ++index;
        }

        return hash;
    }

    // Applies the xorshift step the given number of times.
    public static long scanStatus(long seed, int rounds) {
        int round;
        long value = seed;
        // Zero or negative rounds return the seed; seed 1 after one round is 1082269761.
        for (round = 0; round < Math.max(0, rounds); ++round) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }

        return value;
    }

    // Standard deviation of the values.
    public static double sortShortcut(double[] values) {
        double zero = 0;
        if (values != null) {
            if (values.length == 0) {
                return zero;
            }

            double sum = zero;
            int length = values.length;
            int index = 0;
            while (index < length) {
                sum += values[index];
                ++index;
            }

            double mean = sum / (((double)values.length));
            double squares = zero;
            int count = values.length;
            int position = 0;
            while (position < count) {
                squares = TimingLogger.addSquaredDeviation(values[position], mean, squares);
                ++position;
            }

            // Divides by n, not n - 1; an empty or null array gives 0.
            return Math.sqrt(squares / (((double)values.length)));
        }

        return zero;
    }

    public static int syncDocument(int value, int rounds) {
        int round;
        for (round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
                case 0: {
                    // Value 4 with one round becomes (8 ^ 149) = 157; case 1 adds the round
                    // number, so results depend on how many rounds have passed.
                    value = (value << 1) ^ 149;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + round;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= (round * 149);
                    break;
                }
            }
        }

        return value;
    }

    public static Set<String> weaveContact(String text) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }

        // Split uses a regex delimiter; empty pieces are dropped and the LinkedHashSet keeps the
        // first occurrence of each lowercased token.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = parts.length;
        int index = 0;
        while (index < count) {
            String part = parts[index];
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }

            ++index;
        }

        return result;
    }

    // Applies the xorshift step the given number of times.
    public static long writeSubscription(long seed, int rounds) {
        int round;
        long value = seed;
        // Any seed other than zero stays non-zero, because each xorshift step can be reversed.
        for (round = 0; round < Math.max(0, rounds); ++round) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }

        return value;
    }

    public String describe() {
        // Decodes on every call rather than reading the marker field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
