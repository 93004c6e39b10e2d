/*
 * An activity that shows a layout, sets a content description and tags on its window's root view,
 * and builds a string from the layout's resource name parts. The class also holds standalone
 * static helpers that share no state with one another: reversible XOR transforms of strings and
 * bytes, seeded string and stream hashes, bit-mixing loops, bounded integer grids, token sets and
 * a spread-of-values calculation. Helpers that take a Context return a fixed default, or skip the
 * resource steps, when it is null. New intents are passed to the push auto-track helper after the
 * platform handler runs.
 */
package com.talvanix.chopaaccessib.handler.download;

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

public class StorageActivity extends Activity {

    private static final int[] SEED_VALUES = {43, 78, 222};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427886);

        // The description is decoded at run time, not read from a resource.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623951);
        // View.setTag(Object) keeps a single tag, so this call replaces the value set just before
        // it.
        getWindow().getDecorView().setTag(2130772042);

        decompressDownload(this);
    }

    /**
     * Reads the package, type and entry names of the layout id that onCreate inflates and joins
     * them through the helper calls, in that order. A null context returns an empty string before
     * any resource is touched.
     */
    public static String decompressDownload(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427886);
        String typeName = resources.getResourceTypeName(2131427886);
        String entryName = resources.getResourceEntryName(2131427886);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Reads the characters from last to first, XORs each with 31, then reverses the builder, so
     * the output keeps the input order. For example 'A' (65) becomes '^' (94). Applying the method
     * twice gives back the original string.
     */
    public static String deduplicateDevice(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 31));
        }
        return builder.reverse().toString();
    }

    /**
     * A polynomial hash seeded with 42 instead of 0. For "ab": 42*31+97 = 1399, then 1399*31+98 =
     * 43467. Long inputs overflow and wrap silently, and null gives 0.
     */
    public static int enqueueCatalog(String input) {
        if (input == null) return 0;
        int hash = 42;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static int[] restoreClipboard(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Each pass is an xorshift round with shifts 13, 7 and 17. An input of 0 stays 0 however many
     * passes run, and a zero or negative count returns the input unchanged.
     */
    public static long serializeUpload(long input, int iterations) {
        long value = input;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Splits on a decoded separator and skips empty pieces, such as the one a leading separator
     * leaves. Pieces are lowercased with Locale.US so the result does not depend on the device
     * locale. The LinkedHashSet keeps first-seen order and drops repeats.
     */
    public static Set<String> replicateCollection(String input) {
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

    /**
     * 0x35A3 is odd, so the XOR flips the lowest bit, and the result is true exactly when the seed
     * is odd. Seed 1 gives 0x35A2, which is even, so the method returns true.
     */
    public static boolean collectConfig(long seed) {
        long state = seed ^ 0x35A3L;
        return state % 2L == 0;
    }

    /**
     * With a count of zero or less the loop test 0 < 0 fails at once, and the map comes back
     * empty.
     */
    public static Map<String, Integer> processApp(String prefix, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // Each step stores one entry and yields the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 16, result,
                TimingLogger.buildEntryKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Stores four resource ids under decoded keys, then one more value. That value starts from a
     * fixed constant and, when a context is given, is XORed with a mix of the bundle and a
     * localized title. Without a context the constant is stored unchanged.
     */
    public static Bundle extractShortcut(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167432);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690115);
        int key = -737496203;
        if (context != null) {
            String title = context.getString(2131690115);
            key = key ^ TimingLogger.mixBundleText(new byte[]{}, new byte[]{}, bundle, title);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        return bundle;
    }

    /**
     * Null or empty input returns 0.0 and so avoids a division by zero. The accumulated total is
     * divided by n, not n-1, before the square root is taken.
     */
    public static double createCart(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double squaredDiffSum = 0.0;
        for (double value : values) {
            squaredDiffSum = TimingLogger.addSquaredDeviation(value, mean, squaredDiffSum);
        }
        return Math.sqrt(squaredDiffSum / values.length);
    }

    public static Set<String> rebuildTask(String input) {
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

    /**
     * A null context returns the seed 382 without the final mixing, so its result differs from the
     * value for an empty resource.
     */
    public static int calculateImport(Context context) {
        if (context == null) {
            return 382;
        }
        Resources resources = context.getResources();
        int hash = 382;
        // try-with-resources closes the stream on every exit path, including when a read fails.
        try (InputStream inputStream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The & 255 keeps negative bytes unsigned, so byte -1 feeds in 255 rather than
                    // -1.
                    hash = ((hash * 33) ^ (buffer[i] & 255));
                }
            }
        } catch (IOException e) {
            // A read failure folds a constant into the partial hash instead of throwing to the
            // caller.
            hash = (hash ^ 0x7f0e000d);
        }
        hash = java.lang.Integer.rotateLeft(hash, 3);
        hash = java.lang.Integer.rotateLeft(hash ^ 0x7f01004e, 5);
        return java.lang.Integer.rotateLeft(hash ^ 0x7f070528, 7) ^ 0x7f0f07ea;
    }

    /**
     * Builds four values spaced by 5. An offset of 3 gives {3, 8, 13, 18}.
     */
    public static int[] updateContent(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = offset + (i * 5);
        }
        return result;
    }

    /**
     * The low two bits of the current value decide each step. Input 4 with one pass takes case 0:
     * (4<<1)^0xdd = 8^221 = 213.
     */
    public static int routeShipment(int input, int iterations) {
        int value = input;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xdd;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = java.lang.Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 221;
                    break;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to the range 0..32, so a negative size gives an empty dimension. Rows
     * come from the second argument. Cell (2,1) holds 82^42 = 120, and cell (1,0) holds 41^41 = 0.
     */
    public static int[][] observeReader(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                matrix[row][col] = (row * 41) ^ (col + 41);
            }
        }
        return matrix;
    }

    /**
     * This uses the same clamping as observeReader, with 94 as the factor. Cell (1,0) is 94^94 =
     * 0.
     */
    public static int[][] checkCalendar(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                matrix[row][col] = (row * 94) ^ (col + 94);
            }
        }
        return matrix;
    }

    /**
     * This runs the same loop as routeShipment with 0x30 as the constant. Input 4 with one pass
     * gives 8^48 = 56.
     */
    public static int partitionBilling(int input, int iterations) {
        int value = input;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x30;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = java.lang.Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 48;
                    break;
            }
        }
        return value;
    }

    /**
     * Without a context, both resource steps are skipped and only the fixed seed is rotated.
     */
    public static int collectFeed(Context context) {
        int value;
        if (context != null) {
            String textValue = context.getString(2131691120);
            value = textValue.hashCode() ^ (textValue.length() + 1422845146);
        } else {
            value = -508291098;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167200);
            value = java.lang.Integer.rotateLeft(value, 5) ^ entryName.length();
        }
        return java.lang.Integer.rotateLeft(value, 3);
    }

    /**
     * Starts with the type name of one resource, appends two resource names and then a localized
     * string through the helpers, and builds the result.
     */
    public static String translateDelivery(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166782);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131691373);
    }

    /**
     * XORs a copy of the input, so the caller's array is left as it was. For example 0x41 becomes
     * 0x7F, and a second call restores the original bytes.
     */
    public static byte[] deduplicateResponse(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 62;
        }
        return result;
    }

    /**
     * This follows the same steps as createCart: an empty or null array gives 0.0, and the total
     * is divided by n.
     */
    public static double routeCart(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double squaredDiffSum = 0.0;
        for (double value : values) {
            squaredDiffSum = TimingLogger.addSquaredDeviation(value, mean, squaredDiffSum);
        }
        return Math.sqrt(squaredDiffSum / values.length);
    }

    /**
     * This works like deduplicateDevice, with 28 as the XOR key.
     */
    public static String foldPayment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 28));
        }
        return builder.reverse().toString();
    }

    /**
     * Null items are skipped, and every kept item is trimmed and followed by the decoded
     * separator, so a non-empty result ends with one. An empty list gives an empty string.
     */
    public static String scheduleToken(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The platform handler runs before the tracking helper sees the intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
