/*
 * An Android activity that shows a layout, tags its window's root view and forwards new intents to
 * the Sensors Data push auto-track helper. Alongside it sit standalone static helpers that keep no
 * shared state: string and resource hashes, xorshift and branch-based integer mixers, population
 * standard deviation, character and byte XOR transforms, and small clamped grids. A few helpers
 * build strings or bundles from resource names and pass the in-progress builder or bundle through
 * TimingLogger or StringDecoder, so the order of those calls sets the output.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class TrackingPreviewActivity extends Activity {
    private static final int[] WEIGHTS = {78, 140, 109};

    /**
     * Polynomial hash with seed 25 and multiplier 31, wrapping silently on int overflow; for
     * example "a" gives 31*25+97 = 872 and "ab" gives 31*872+98 = 27130. A null input returns 0.
     */
    public static int aggregateWeb(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 25;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    /**
     * Same scheme as aggregateWeb but with seed 94, so "a" gives 31*94+97 = 3011.
     */
    public static int dispatchConsent(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 94;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    /**
     * With a null context both resource lookups are skipped and the result is the fallback
     * constant rotated left by 3. Otherwise the string hash is mixed with its length, then with
     * the length of the entry name.
     */
    public static int convertReport(Context context) {
        int hash;
        if (context != null) {
            String appName = context.getString(2131689845);
            hash = appName.hashCode() ^ (appName.length() + 1425852983);
        } else {
            hash = -508194071;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167293);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Runs the 13/7/17 xorshift steps `rounds` times, treating negative rounds as zero, so the
     * input comes back unchanged. An input of 0 always stays 0. One round on 1 gives 8193, then
     * 8257, then 1082269761.
     */
    public static long selectResponse(long value, int rounds) {
        long shift = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            shift ^= shift << 13;
            shift ^= shift >>> 7;
            shift ^= shift << 17;
        }
        return shift;
    }

    public static int selectCart(Context context) {
        int hash = 142;
        if (context == null) {
            return hash;
        }
        Resources res = context.getResources();
        try {
            // Try-with-resources closes the stream even if a read fails.
            try (InputStream in = res.openRawResource(2131623948)) {
                byte[] buffer = new byte[256];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        // Multiplication binds tighter than XOR, so this is (33*hash)^byte; the
                        // mask keeps bytes unsigned from 0 to 255.
                        hash = 33 * hash ^ (buffer[i] & 0xFF);
                    }
                }
            }
        } catch (IOException ignored) {
            // A read error keeps the partial hash and flips it with a constant, so the method
            // still returns a value.
            hash = hash ^ 0x7f0e000c;
        }

        int mixed = Integer.rotateLeft(hash, 3) ^ 0x7f010047;
        int remixed = Integer.rotateLeft(mixed, 5) ^ 0x7f070934;
        return Integer.rotateLeft(remixed, 7) ^ 0x7f0f0196;
    }

    /**
     * Returns the population standard deviation: the mean is computed first, and then each value
     * goes with that mean and the running total to TimingLogger.addSquaredDeviation. The total is
     * divided by n, not n-1, before the square root. Null or empty input returns 0.0.
     */
    public static double copySubscription(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;

        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }

        return Math.sqrt(variance / values.length);
    }

    /**
     * The same xorshift as selectResponse.
     */
    public static long weaveShare(long value, int rounds) {
        long shift = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            shift ^= shift << 13;
            shift ^= shift >>> 7;
            shift ^= shift << 17;
        }
        return shift;
    }

    /**
     * Starts with the type name of R.raw.oq and lets TimingLogger helpers append to the same
     * builder using two more resource ids. The last helper also reads a string through the context
     * and returns the finished text.
     */
    public static String storePreview(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder result = new StringBuilder();
        result.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, result, res, R.raw.oq);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, result, res, 2131167177);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, result, context, 2131691193);
    }

    /**
     * Splits on the decoded delimiter, which String.split treats as a regex, and drops empty
     * pieces. Locale.US keeps lowercasing independent of the device locale. The LinkedHashSet
     * keeps first-seen order and merges duplicates, so "Foo", "foo" and "Bar" become {"foo",
     * "bar"}.
     */
    public static Set<String> verifyAuth(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * TimingLogger.putIndexed stores each entry and returns the next index, so it decides how many
     * entries are added before the index reaches `rounds`. Zero or negative rounds give an empty
     * map.
     */
    public static Map<String, Integer> formatGallery(String name, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds);
                i = TimingLogger.putIndexed(i, 15, map, TimingLogger.buildKey(name, new StringBuilder(), i), i, 1)) {
            // the helper stores the entry and returns the next index
        }
        return map;
    }

    /**
     * Each round, the low two bits pick the step. For example, value 4 with 2 rounds goes 4 →
     * (8^0x3E)=54 → rotateLeft(54,3)=432. Case 1 uses >>>, which clears the sign bit.
     */
    public static int sortImport(int value, int rounds) {
        int shift = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (shift & 3) {
                case 0: shift = (shift << 1) ^ 0x3E; break;
                case 1: shift = (shift >>> 1) + i; break;
                case 2: shift = Integer.rotateLeft(shift, 3); break;
                default: shift = shift ^ (i * 62); break;
            }
        }
        return shift;
    }

    /**
     * Each char is XORed with 0x1d while walking backwards, and the final reverse restores the
     * input order; 'a' (97) becomes '|' (124).
     */
    public static String translateFilter(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            result.append((char) (input.charAt(i) ^ 0x1d));
        }
        return result.reverse().toString();
    }

    /**
     * Same branching mixer as sortImport with different constants; value 4 with one round gives
     * 8^0x7B = 115.
     */
    public static int collectNavigation(int value, int rounds) {
        int shift = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (shift & 3) {
                case 0: shift = (shift << 1) ^ 0x7B; break;
                case 1: shift = (shift >>> 1) + i; break;
                case 2: shift = Integer.rotateLeft(shift, 3); break;
                default: shift = shift ^ (i * 123); break;
            }
        }
        return shift;
    }

    /**
     * Each non-null part is trimmed and followed by the decoded separator, so any non-empty result
     * ends with that separator; null parts are skipped entirely.
     */
    public static String resolveTelemetry(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                joined.append(part.trim());
                joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return joined.toString();
    }

    /**
     * The four resource ids go in before the hash is taken, because hashWithBundle receives the
     * bundle and the string. The resolved value is added last. A null context keeps the fallback
     * constant.
     */
    public static Bundle assemblePayment(Context context) {
        Bundle output = new Bundle();
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167852);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691081);

        int resolved = -736937411;
        if (context != null) {
            String resource = context.getString(2131691081);
            resolved = 0xd4133a3d ^ TimingLogger.hashWithBundle(new byte[]{}, new byte[]{}, output, resource);
        }
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), resolved);
        return output;
    }

    /**
     * Returns value, value+2, value+4 and value+6, so 10 gives [10, 12, 14, 16]; the sums wrap on
     * overflow.
     */
    public static int[] serializeOrder(int value) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = value + i * 2;
        }
        return result;
    }

    /**
     * The layout id shown in onCreate is split into package, type and entry names, which are then
     * joined through TimingLogger helpers in that order.
     */
    public static String bindSubscription(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428194);
        String typeName = res.getResourceTypeName(2131428194);
        String entryName = res.getResourceEntryName(2131428194);
        StringBuilder result = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, result, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, result, entryName);
    }

    /**
     * Same splitting and lowercasing as verifyAuth.
     */
    public static Set<String> assembleAddress(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Same population standard deviation as copySubscription.
     */
    public static double readImport(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;

        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }

        return Math.sqrt(variance / values.length);
    }

    /**
     * Both sizes are clamped to 0..32, and rows are the outer dimension. Cell (1,2) is 23 ^ 25 =
     * 14.
     */
    public static int[][] filterNavigation(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                grid[i][j] = (i * 23) ^ (j + 23);
            }
        }
        return grid;
    }

    /**
     * Same order-preserving transform as translateFilter but with mask 0x10, so 'a' becomes 'q'.
     */
    public static String convertVideo(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            result.append((char) (input.charAt(i) ^ 0x10));
        }
        return result.reverse().toString();
    }

    public static boolean weaveEditor(long value) {
        // Java's % keeps the sign of the dividend, but any multiple of 10, negative or not, leaves
        // remainder 0. A value equal to 0x87c5 XORs to 0 and returns true.
        return ((value ^ 0x87c5L) % 10L) == 0L;
    }

    public static String decryptDevice(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                joined.append(part.trim());
                joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return joined.toString();
    }

    public static int[] catalogNavigation(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Works on a copy, so the caller's array is untouched; applying it twice restores the original
     * bytes. Null gives an empty array.
     */
    public static byte[] applyFeedback(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x29;
        }
        return output;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428194);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tags are set on the decor view, not on the layout, after setContentView has attached it.
        getWindow().getDecorView().setTag(2131623951);
        getWindow().getDecorView().setTag(2130772044);
        bindSubscription(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, and then the new intent is passed to the push auto-track helper for
        // this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Clamped like filterNavigation; cell (1,0) is 88 ^ 88 = 0 and cell (0,0) is 88.
     */
    public static int[][] foldCollection(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                matrix[i][j] = (i * 88) ^ (j + 88);
            }
        }
        return matrix;
    }

}
