/*
 * Holds a set of static helpers that each turn their input into a derived number, string, array or
 * collection, plus the activity's lifecycle callbacks. Several helpers read resource names,
 * strings or a raw resource through the passed Context, and they return a fixed fallback when that
 * Context is null. The string-building helpers pass a StringBuilder or Bundle through TimingLogger
 * calls that add to it. onCreate inflates the layout whose id archiveSubscription also resolves,
 * and onNewIntent forwards each new intent to the push tracking helper.
 */
package com.talvanix.chopaaccessib.importer.builder;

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

public class WorkspaceDetailActivity extends Activity {
    private static final int[] WEIGHTS = {9, 45, 63};

    /**
     * Returns the population standard deviation (dividing by n, not n - 1); null or empty input
     * gives 0.0 instead of dividing by zero.
     */
    public static double allocateImage(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / ((double) values.length);
        double variance = 0.0d;
        for (double value2 : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value2, mean, variance);
        }
        return Math.sqrt(variance / ((double) values.length));
    }

    /**
     * Both sizes are clamped to 0..32; the outer array length comes from cols and the inner length
     * from rows, so the result is cols by rows. Each entry is (c + 57) XOR (r * 57): for example,
     * [0][0] is 57 and [1][0] is 57 XOR 57 = 0.
     */
    public static int[][] applyMembership(int rows, int cols) {
        int bounded_rows = Math.max(0, Math.min(32, rows));
        int bounded_cols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[bounded_cols][bounded_rows];
        for (int r = 0; r < bounded_cols; r++) {
            for (int c = 0; c < bounded_rows; c++) {
                matrix[r][c] = (c + 57) ^ (r * 57);
            }
        }
        return matrix;
    }

    /**
     * Builds its result from the package, type and entry names of one resource id, joined by
     * TimingLogger; a null context gives an empty string.
     */
    public static String archiveSubscription(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String package_name = resources.getResourcePackageName(2131429198);
        String type_name = resources.getResourceTypeName(2131429198);
        String entry_name = resources.getResourceEntryName(2131429198);
        StringBuilder builder = TimingLogger.startBuilder(package_name);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type_name);
        return TimingLogger.appendPartAndFinish(new byte[]{}, new byte[]{}, builder, entry_name);
    }

    /**
     * Returns four values spaced by 6 starting at seed, for example seed 10 gives {10, 16, 22,
     * 28}; int overflow wraps silently.
     */
    public static int[] checkSubscription(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + (i * 6);
        }
        return values;
    }

    /**
     * Hashes every byte of a raw resource in 256-byte chunks, multiplying by 33 and XOR-ing in the
     * unsigned byte. On a read failure the partial hash is XOR-ed with a constant and still goes
     * through the final rotations; a null context returns the start value 383 without any
     * rotation.
     */
    public static int combineSubscription(Context context) {
        int hash = 383;
        if (context == null) {
            return 383;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream even when a read throws.
        try (InputStream inputStream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000e;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004b;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f07061f;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f0575;
        return hash;
    }

    /**
     * Each round picks one of four updates from the low two bits of the current value. Trace for
     * seed 0, 2 rounds: round 0 has bits 0, so the value becomes (0 << 1) ^ 0xA3 = 163; round 1
     * has bits 3, so 163 ^ (1 * 163) = 0. Negative rounds act as zero.
     */
    public static int composeConfig(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xA3;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 163;
                    break;
            }
        }
        return value;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged; XOR-ing with 0x19 a second time
     * gives back the input, and null gives an empty array.
     */
    public static byte[] createPermission(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x19;
        }
        return output;
    }

    /**
     * XOR only alters the low two bits by those of the mask (binary 11), so the result is true
     * exactly when value's low two bits are 11, for example value 3. A remainder of zero means
     * divisibility for negative values too.
     */
    public static boolean deliverPermission(long value) {
        long divisor = 4L;
        long mask = 68667L;
        long checksum = value ^ mask;
        return checksum % divisor == 0L;
    }

    /**
     * Polynomial hash with multiplier 31 starting at 94; an empty string returns 94, null returns
     * 0, and overflow wraps.
     */
    public static int foldChannel(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 94;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    /**
     * Performs the same standard-deviation calculation as allocateImage, with the same handling of
     * null and empty input.
     */
    public static double formatBookmark(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / ((double) values.length);
        double variance = 0.0d;
        for (double value2 : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value2, mean, variance);
        }
        return Math.sqrt(variance / ((double) values.length));
    }

    /**
     * Null items are skipped; every kept item is trimmed and followed by the decoded separator,
     * including the last one.
     */
    public static String indexCatalog(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Stores four resource ids and then one derived value. With a context, the last value is the
     * helper's result XOR 0xD42FF1F5. Without one, it is -735055371, which is the signed form of
     * 0xD42FF1F5, i.e. the value for a helper result of 0.
     */
    public static Bundle loadUpload(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        if (context != null) {
            String value = context.getString(2131691099);
            int localized = TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, value);
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), localized ^ 0xD42FF1F5);
        } else {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -735055371);
        }
        return bundle;
    }

    /**
     * The set keeps the order in which tokens first appear and drops repeats. Empty pieces from
     * adjacent delimiters are discarded, and tokens are lowercased with Locale.US so the result
     * does not depend on the device language.
     */
    public static Set<String> mapCollection(String userAgent) {
        Set<String> tokens = new LinkedHashSet<>();
        if (userAgent == null) {
            return tokens;
        }
        for (String part : userAgent.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Walking backwards and then reversing the builder leaves the characters in their first order,
     * so each char is simply XOR-ed with 4. Applying the method twice returns the input.
     */
    public static String normalizeTracking(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = input.charAt(i);
            builder.append((char) (current ^ 4));
        }
        return builder.reverse().toString();
    }

    /**
     * A negative count yields an empty map; LinkedHashMap keeps entries in insertion order.
     */
    public static Map<String, Integer> processImage(String seed, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, count); ) {
            StringBuilder builder = new StringBuilder();
            i = TimingLogger.putEntryAndAdvance(i, 19, map, TimingLogger.buildKey(seed, builder, i), i, 1);
        }
        return map;
    }

    /**
     * Uses the same 31-multiplier hash as foldChannel but starts at 95, so the same input gives a
     * different result.
     */
    public static int rebuildMessage(String message) {
        if (message == null) {
            return 0;
        }
        int hash = 95;
        for (int i = 0; i < message.length(); i++) {
            hash = (hash * 31) + message.charAt(i);
        }
        return hash;
    }

    /**
     * Starts with the type name of one resource, then appends two resource names and one string
     * through TimingLogger helpers.
     */
    public static String reconcileCheckout(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166782);
        return TimingLogger.appendStringAndFinish(new byte[]{}, new byte[]{}, builder, context, 2131690307);
    }

    /**
     * Applies the shift-XOR steps 13, 7 and 17 on a 64-bit value each round; a seed of 0 stays 0
     * for any number of rounds.
     */
    public static long restorePreference(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    /**
     * Handles its list the same way as indexCatalog: nulls skipped, items trimmed, and a separator
     * after each.
     */
    public static String routeInventory(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * With a null context, both mixing steps are skipped and only the final 3-bit rotation of the
     * start constant is applied.
     */
    public static int serializeSession(Context context) {
        int hash = -508150916;
        if (context != null) {
            String value = context.getString(2131690383);
            hash = value.hashCode() ^ (value.length() + 1427190788);
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167524);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout id whose names archiveSubscription reads.
        setContentView(2131429198);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // The single-argument setTag keeps one tag, so the Integer from this call is the tag left
        // on the decor view.
        getWindow().getDecorView().setTag(2130772046);
        // The returned string is not used here.
        archiveSubscription(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so the framework handles the intent before the analytics SDK records
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
