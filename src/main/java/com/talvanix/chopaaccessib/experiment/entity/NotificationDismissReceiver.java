/*
 * A broadcast receiver that first reports each broadcast to an analytics tracker and then hands
 * any non-null intent to a helper, plus a set of independent static utilities. The utilities
 * compute spread statistics, seeded string hashes, XOR-masked copies of bytes and text, xorshift
 * and mode-driven integer mixing, clamped integer grids, and values derived from app resources. No
 * static method reads or writes shared mutable state, so they can be called in any order; each
 * works from its arguments, the given context's resources, and helpers in PerfLogger and
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class NotificationDismissReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = {82, 32, 117};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracker call comes before the null check, so the broadcast is reported even when the
        // intent is null and nothing else runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * Sums the values to get the mean, lets the helper fold each value and the mean into a running
     * total, then returns the square root of that total divided by the count. A null or empty
     * array returns 0.0 without dividing by zero.
     */
    public static double applyVoucher(double[] values) {
        double result = 0.0;
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = PerfLogger.addSquaredDeviation(value, mean, squares);
            }
            result = Math.sqrt(squares / values.length);
        }
        return result;
    }

    public static long balanceWeb(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167731, value, true);
        // The type goes into the high 32 bits and the data into the low 32; the mask stops a
        // negative data from sign-extending over the type bits. Example: type 3, data -1 gives
        // 0x3FFFFFFFF.
        long hash = (long) value.type << 32 ^ value.data & 0xffffffffL;
        CharSequence string = value.string;
        return string != null ? hash ^ string.toString().hashCode() : hash;
    }

    public static byte[] calculateShare(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged; XOR with 7 is its own inverse,
        // so applying this twice restores the input (0x41 becomes 0x46 and back).
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 7;
        }
        return copy;
    }

    /**
     * Applies the given number of xorshift rounds to the seed.
     */
    public static long collectDelivery(long seed, int rounds) {
        // A negative round count runs no rounds and returns the seed unchanged; a seed of 0 stays
        // 0 for any number of rounds.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long first = seed ^ seed << 13;
            long second = first ^ first >>> 7;
            seed = second ^ second << 17;
        }
        return seed;
    }

    public static String collectTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623954));
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623954);
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131166385);
        return PerfLogger.buildResourceSummary(new byte[]{}, new byte[]{}, builder, context, 2131691352);
    }

    public static int createSubscription(String text) {
        if (text == null) {
            return 0;
        }
        // Same polynomial as String.hashCode but seeded with 33, with int overflow wrapping; "a"
        // gives 33*31+97 = 1120, an empty string gives 33, and null gives 0.
        int hash = 33;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int createTelemetry(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 23 instead, so "a" gives 23*31+97 = 810 and an empty string gives 23.
        int hash = 23;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static String dispatchQueue(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Characters are appended last to first and the builder is reversed at the end, so the
        // result keeps the input order with each char XORed by 0xf; "A" becomes "N".
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0xf));
        }
        return builder.reverse().toString();
    }

    public static Bundle dispatchWorkspace(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166553);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690987);
        // Fallback used when the context is null; otherwise the value comes from the helper's
        // result over the bundle and the string resource, XORed with a constant.
        int mixed = -735982484;
        if (context != null) {
            String string = context.getString(2131690987);
            mixed = 0xd421cc6c ^ PerfLogger.mixBundleValue(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mixed);
        return bundle;
    }

    public static int[] encodeLink(Context context) {
        // The context is not read; the five ids are sorted ascending and returned as a copy of the
        // same length.
        int[] ids = {2131623952, R.anim.xgj2, 2131167011, R.string.xg30ll, 2131429469};
        Arrays.sort(ids, 0, 5);
        return Arrays.copyOf(ids, 5);
    }

    public static Map<String, Integer> filterApp(String text, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty: the update expression builds a key from the text and index,
        // stores it in the insertion-ordered map, and returns the next index. A count of zero or
        // less yields an empty map.
        for (int index = 0; index < Math.max(0, count); index = PerfLogger.putEntryAndAdvance(index, 13,
                map,
                PerfLogger.buildEntryKey(text, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static int[][] formatCamera(int columns, int rows) {
        // Both sizes are clamped to 0..32; dimensions are ordered rows first, so grid[row] has
        // columnCount entries.
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[] dimensions = new int[2];
        dimensions[1] = columnCount;
        dimensions[0] = rowCount;
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Addition binds tighter than XOR, so this is (row*76) ^ (column+76); row 1,
                // column 2 gives 76 ^ 78 = 2.
                grid[row][column] = row * 76 ^ column + 76;
            }
        }
        return grid;
    }

    /**
     * Same calculation as applyVoucher.
     */
    public static double indexChannel(double[] values) {
        double result = 0.0;
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = PerfLogger.addSquaredDeviation(value, mean, squares);
            }
            result = Math.sqrt(squares / values.length);
        }
        return result;
    }

    public static String inspectReport(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped; each kept element is trimmed and followed by the separator,
        // so any non-empty result ends with it.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean observeMembership(long value) {
        // For value 0 this is 66252 % 3 = 0, so true; a negative operand gives a non-positive
        // remainder, but the zero test still holds for any multiple of three.
        return (value ^ 0x102ccL) % 3L == 0L;
    }

    public static int prepareComment(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // Each round branches on the current low two bits: 0 shifts left and XORs 0x55, 1
            // shifts right unsigned and adds the round index, 2 rotates left by 3, 3 XORs
            // round*85. Starting at 0 with one round gives 85.
            int mode = value & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        value ^= round * 85;
                    } else {
                        value = Integer.rotateLeft(value, 3);
                    }
                } else {
                    value = (value >>> 1) + round;
                }
            } else {
                value = value << 1 ^ 0x55;
            }
        }
        return value;
    }

    public static int[] reconcileFilter(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Produces base, base+9, base+18, base+27, with overflow wrapping.
            values[i] = i * 9 + base;
        }
        return values;
    }

    /**
     * Same concatenation as inspectReport.
     */
    public static String refreshExport(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean refreshFulfillment(Context context) {
        if (context == null) {
            return false;
        }
        // True when at least two of the four resources are non-empty; the last one is checked
        // through its string value rather than the helper.
        return (!PerfLogger.isResourceEmpty(context, 2131623946) ? 1 : 0)
                + (!PerfLogger.isResourceEmpty(context, 2130772043) ? 1 : 0)
                + (!PerfLogger.isResourceEmpty(context, 2131166014) ? 1 : 0)
                + (!context.getString(R.string.xg_55l).isEmpty() ? 1 : 0) >= 2;
    }

    public static String refreshPayment(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian; the long is read third but printed last.
        // try-with-resources closes the stream on every path.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623946))) {
            int first = stream.readInt();
            int second = stream.readInt();
            long longValue = stream.readLong();
            int third = stream.readInt();
            // The first int and the long are printed as hex, the other two ints as decimal.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + third
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int selectArchive(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // Same branching as prepareComment, but with 0xdc and round*220.
            int mode = value & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        value ^= round * 220;
                    } else {
                        value = Integer.rotateLeft(value, 3);
                    }
                } else {
                    value = (value >>> 1) + round;
                }
            } else {
                value = value << 1 ^ 0xdc;
            }
        }
        return value;
    }

    public static int[][] translateAsset(int columns, int rows) {
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[] dimensions = new int[2];
        dimensions[1] = columnCount;
        dimensions[0] = rowCount;
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Evaluates to (row*31) ^ (column+31); row 1, column 0 gives 0.
                grid[row][column] = row * 31 ^ column + 31;
            }
        }
        return grid;
    }

    public static Set<String> weaveProduct(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) {
            return set;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings; the check below removes any other empty parts.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                // Locale.US keeps lower-casing independent of the device locale; the LinkedHashSet
                // drops duplicates while keeping first-seen order.
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static String writeUser(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            // Same reversal scheme as dispatchQueue with key 0x17; "A" becomes "V".
            builder.append((char) (text.charAt(i) ^ 0x17));
        }
        return builder.reverse().toString();
    }
}
