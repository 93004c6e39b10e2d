/*
 * An activity that shows a layout when it is created, labels and tags its root view, and passes
 * each new intent on to the push auto-tracking helper. Alongside it sit static helpers that share
 * no state and can be called in any order. They mix numbers with shifts, rotations and a two-bit
 * state machine, and build hashes from resource names, strings and raw resource bytes. Others
 * compute a population standard deviation, transform text or bytes with a fixed XOR key, split
 * text into lowercase sets, and fill tables whose size is clamped.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TimelineActivity extends Activity {

    private static final int[] STATE_TABLE = {28, 172, 159};

    /**
     * Each round is one xorshift step: shift left 13, unsigned shift right 7, shift left 17, each
     * XORed back in (shifts bind tighter than ^). Zero or negative rounds return the value
     * unchanged.
     */
    public static long compareComment(long value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long shifted = value ^ value << 13;
            long mixed = shifted ^ shifted >>> 7;
            value = mixed ^ mixed << 17;
        }
        return value;
    }

    /**
     * With a context, the seed is the hash code of a string resource XORed with that string's
     * length plus a constant. A null context uses a fixed seed and skips the drawable step, so the
     * result is just rotateLeft(-508177611, 3).
     */
    public static int archivePreference(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(2131691472);
            int salt = label.length() + 1426363243;
            hash = label.hashCode() ^ salt;
        } else {
            hash = -508177611;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(R.drawable.xgo2ca);
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    // Builds a string from the package, type and entry names of the activity layout.
    public static String transformBookmark(Context context) {
        // A null context returns an empty string before any resource lookup.
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.uzll);
        String typeName = resources.getResourceTypeName(R.layout.uzll);
        String entryName = resources.getResourceEntryName(R.layout.uzll);
        // The package name starts the builder, and TimingLogger then adds the type name and the
        // entry name in that order.
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Each step picks a branch from the low two bits of state. Bits 0 shift left and XOR 0x8a, 1
     * halves unsigned and adds the step index, 2 rotates left 3, and 3 XORs step*138. Example:
     * state 4 with one step hits mode 0, and (4<<1)^0x8a is 130.
     */
    public static int composeDelivery(int state, int steps) {
        for (int step = 0; step < Math.max(0, steps); step++) {
            int mode = state & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        state ^= step * 138;
                    } else {
                        state = Integer.rotateLeft(state, 3);
                    }
                } else {
                    state = (state >>> 1) + step;
                }
            } else {
                state = state << 1 ^ 0x8a;
            }
        }
        return state;
    }

    public static Map<String, Integer> decodePreview(String text, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty. All the work happens in the update clause, which hands the map
        // and a key built from text and index to TimingLogger.nextIndex, and the loop continues
        // from whatever index it returns.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.nextIndex(index, 4,
                map,
                TimingLogger.buildKey(text, new StringBuilder(),
                index), index, 1)) {}
        return map;
    }

    /**
     * Fills four slots spaced 12 apart starting at base; for example, base 5 gives {5, 17, 29,
     * 41}.
     */
    public static int[] registerCatalog(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = index * 12 + base;
        }
        return values;
    }

    public static String uploadCheckout(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null items are skipped. Each kept item is trimmed and followed by the decoded separator,
        // including the last item.
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static double prepareAsset(double[] samples) {
        double result = 0.0;
        // A null or empty array returns 0.0, which avoids dividing by a zero length. The total is
        // divided by the count n rather than n-1, so this is the population form.
        if (samples != null && samples.length != 0) {
            double sum = 0.0;
            for (double sample : samples) {
                sum += sample;
            }
            double mean = sum / samples.length;
            double sumSquares = 0.0;
            for (double value : samples) {
                // Each sample updates the running total through TimingLogger, using the mean
                // computed in the first pass.
                sumSquares = TimingLogger.accumulateSquaredDiff(value, mean, sumSquares);
            }
            result = Math.sqrt(sumSquares / samples.length);
        }
        return result;
    }

    public static int[] appendCamera(Context context) {
        int[] ids = {2131623953, 2130772040, R.drawable.gj1m, 2131691043, R.layout.uzll};
        // Sorts all five ids in ascending order and returns a new array of the same length.
        Arrays.sort(ids, 0, 5);
        return Arrays.copyOf(ids, 5);
    }

    public static int[][] restoreReceipt(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative input gives an empty table and large input
        // is capped at 32.
        int maxColumns = Math.max(0, Math.min(32, columns));
        int maxRows = Math.max(0, Math.min(32, rows));
        int[] dims = new int[2];
        dims[1] = maxColumns;
        dims[0] = maxRows;
        // Array.newInstance with dims {rows, columns} builds a rows-by-columns int array.
        int[][] table = (int[][]) Array.newInstance(int.class, dims);
        for (int row = 0; row < maxRows; row++) {
            for (int column = 0; column < maxColumns; column++) {
                // This parses as (row*10) ^ (column+10); for example, row 1, column 2 gives 10 ^
                // 12 = 6.
                table[row][column] = row * 10 ^ column + 10;
            }
        }
        return table;
    }

    public static String downloadDocument(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Walks the text backwards and then reverses the builder, so the output keeps the input
        // order. Each char is XORed with 0xa, so 'a' becomes 'k', and applying the method twice
        // gives back the input.
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0xa));
        }
        return builder.reverse().toString();
    }

    public static Bundle scanOffline(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167429);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691373);
        // This fallback code is stored when context is null. Otherwise it is replaced by a value
        // derived from the bundle and a string resource.
        int code = -736486040;
        if (context != null) {
            String label = context.getString(2131691373);
            code = 0xd41a1d68 ^ TimingLogger.hashBundleEntry(new byte[]{}, new byte[]{},
                    bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass must run first, before the layout is set and the decor view is used.
        super.onCreate(bundle);
        setContentView(R.layout.uzll);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        transformBookmark(this);
    }

    public static double inspectMessage(double[] samples) {
        // Same computation as prepareAsset: null or empty input gives 0.0, otherwise the
        // population standard deviation.
        double result = 0.0;
        if (samples != null && samples.length != 0) {
            double sum = 0.0;
            for (double sample : samples) {
                sum += sample;
            }
            double mean = sum / samples.length;
            double sumSquares = 0.0;
            for (double value : samples) {
                sumSquares = TimingLogger.accumulateSquaredDiff(value, mean, sumSquares);
            }
            result = Math.sqrt(sumSquares / samples.length);
        }
        return result;
    }

    /**
     * Same two-bit state machine as composeDelivery, but using 0x1a and step*26. Example: state 4
     * with one step gives (4<<1)^0x1a = 18.
     */
    public static int decryptIdentity(int state, int steps) {
        for (int step = 0; step < Math.max(0, steps); step++) {
            int mode = state & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        state ^= step * 26;
                    } else {
                        state = Integer.rotateLeft(state, 3);
                    }
                } else {
                    state = (state >>> 1) + step;
                }
            } else {
                state = state << 1 ^ 0x1a;
            }
        }
        return state;
    }

    public static int formatReceipt(Context context) {
        int hash = 450;
        // A null context returns the seed 450 without reading anything.
        if (context == null) {
            return 450;
        }
        Resources resources = context.getResources();
        try {
            InputStream stream = resources.openRawResource(2131623950);
            reading: {
                try {
                    byte[] buffer = new byte[256];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break reading;
                        }
                        for (int k = 0; k < read; k++) {
                            // Each unsigned byte is folded in as (b & 0xff) ^ (hash*33), with int
                            // overflow wrapping.
                            hash = buffer[k] & 0xff ^ hash * 33;
                        }
                    }
                } catch (Throwable error) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            stream.close();
        } catch (IOException ioError) {
            hash ^= 0x7f0e000e;
        }
        // Final mixing: rotate by 3, then 5, then 7, XORing a constant after each rotation.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004a, 5) ^ 0x7f070782, 7)
                ^ 0x7f0f06ac;
    }

    public static String uploadTimeline(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name of the first id starts the string. TimingLogger then adds two resource
        // names and a value from the context.
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166385);
        return TimingLogger.appendContextValue(new byte[]{}, new byte[]{}, builder, context, 2131691171);
    }

    public static String updateNotification(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Same reverse-then-reverse XOR transform as downloadDocument, using key 0x19.
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0x19));
        }
        return builder.reverse().toString();
    }

    public static byte[] compressSearch(byte[] data) {
        int index = 0;
        if (data == null) {
            return new byte[0];
        }
        // XORs a copy, so the caller's array is never changed. A null input gives an empty array,
        // and applying the method twice restores the bytes.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (; index < copy.length; index++) {
            copy[index] ^= 0x14;
        }
        return copy;
    }

    public static Set<String> compareSubscription(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // String.split treats the decoded separator as a regular expression. Empty parts are
        // dropped, and parts are lowercased with Locale.US so the default locale cannot change the
        // case mapping.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                // The LinkedHashSet keeps first-seen order and drops duplicates after lowercasing,
                // so "Ab" and "aB" become a single "ab".
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Same split, filter and lowercase behaviour as compareSubscription.
     */
    public static Set<String> encodeCart(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static boolean encryptHistory(long value) {
        // True when the value XOR 0xb176 is a multiple of 6; for example, 0xb176 itself gives 0
        // and returns true.
        return (value ^ 0xb176L) % 6L == 0L;
    }

    /**
     * A 31-multiplier polynomial hash seeded with 70, with overflow wrapping. Null returns 0, an
     * empty string returns 70, and "a" gives 70*31+97 = 2267.
     */
    public static int copyAsset(String text) {
        int index = 0;
        if (text == null) {
            return 0;
        }
        int hash = 70;
        for (; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * Same clamping as restoreReceipt, but each cell is (row*79) ^ (column+79), so cell (0,0)
     * holds 79.
     */
    public static int[][] estimateFeedback(int columns, int rows) {
        int maxColumns = Math.max(0, Math.min(32, columns));
        int maxRows = Math.max(0, Math.min(32, rows));
        int[] dims = new int[2];
        dims[1] = maxColumns;
        dims[0] = maxRows;
        int[][] table = (int[][]) Array.newInstance(int.class, dims);
        for (int row = 0; row < maxRows; row++) {
            for (int column = 0; column < maxColumns; column++) {
                table[row][column] = row * 79 ^ column + 79;
            }
        }
        return table;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Runs the superclass first, then passes the activity and intent to the push tracking
        // helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
