/*
 * Sets up an Android activity. onCreate sets a layout, gives the window's decor view a content
 * description and a tag, and builds a resource-name string for the same layout through
 * allocateNotification. onNewIntent passes each new intent to the Sensors Analytics push tracking
 * helper. The other static methods stand alone and share no mutable state: int and long mixing
 * loops, XOR transforms of strings and bytes, array and matrix builders, a spread measure over
 * samples, and checksums over resource names, strings or raw resource bytes.
 */
package com.talvanix.chopaaccessib.auth;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class HelpDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {25, 146, 241};

    /**
     * A null context gives an empty string. Otherwise the package, type and entry names of one
     * resource ID are handed to PerfLogger in that order, and the string from the final
     * appendEntry call is returned.
     */
    public static String allocateNotification(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Resources.getResourcePackageName throws Resources.NotFoundException if the ID is not a
        // valid resource.
        String pkg = resources.getResourcePackageName(2131428594);
        String type = resources.getResourceTypeName(2131428594);
        String name = resources.getResourceEntryName(2131428594);
        StringBuilder builder = PerfLogger.newBuilder(pkg);
        PerfLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * With a null context both mixing steps are skipped, so the result is just the starting
     * constant rotated left by 3.
     */
    public static int applyMessage(Context context) {
        int acc = -508220083;
        if (context != null) {
            String value = context.getString(2131690584);
            // The string's hashCode is XORed with its length plus a constant, so the length also
            // shapes the result.
            acc = value.hashCode() ^ (1425046611 + value.length());
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167524);
            // Rotating first moves the earlier bits away from the low positions that the small
            // length value changes.
            acc = Integer.rotateLeft(acc, 5) ^ name.length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    /**
     * Walks the input backwards XORing each char with 21, then reverses the builder, so the output
     * keeps the input's order. For example, 'A' (65) becomes 'T' (84), and running the method
     * twice gives back the input.
     */
    public static String decodeInbox(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char ch = input.charAt(i);
            builder.append((char) (ch ^ 21));
        }
        return builder.reverse().toString();
    }

    /**
     * The loop ends only once the index returned by advanceCount reaches rounds. A rounds of zero
     * or less returns an empty map, whose iteration order follows insertion.
     */
    public static Map<String, Integer> decodeReward(String seed, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper returns the next index.
        for (int i = 0; i < Math.max(0, rounds);) {
            StringBuilder builder = new StringBuilder();
            String key = PerfLogger.buildKey(seed, builder, i);
            i = PerfLogger.advanceCount(i, 4, map, key, i, 1);
        }
        return map;
    }

    /**
     * Null items are skipped, and each kept item is trimmed and followed by the separator from
     * StringDecoder, so a separator also trails the last kept item. A null list gives an empty
     * string.
     */
    public static String dispatchAccount(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Each round picks one of four steps by the low two bits of the current value. For example,
     * seed 4 with one round: 4 & 3 is 0, so the value becomes 8 ^ 29 = 21. If rounds is zero or
     * less, seed is returned unchanged.
     */
    public static int encodeCollection(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int remainder = value & 3;
            if (remainder == 0) {
                value = (value << 1) ^ 29;
            } else if (remainder == 1) {
                // The unsigned shift brings in a zero top bit even for negative values, and adding
                // i ties the step to the round number.
                value = (value >>> 1) + i;
            } else if (remainder == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= i * 29;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32 and the array is c rows of r entries, so the first index
     * follows cols. For example, rows 2 and cols 3 give a 3x2 array where [1][1] = 88 ^ 89 = 1.
     */
    public static int[][] enqueueWorkspace(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                matrix[i][j] = (i * 88) ^ (j + 88);
            }
        }
        return matrix;
    }

    /**
     * Returns four values stepping by 6, so seed 10 gives 10, 16, 22, 28. Sums near the int limit
     * wrap.
     */
    public static int[] filterImport(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = seed + (i * 6);
        }
        return arr;
    }

    /**
     * If two decoded keys are equal, the later putInt replaces the earlier value.
     */
    public static Bundle formatCamera(Context context) {
        Bundle bundle = new Bundle();
        String k1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(k1, 2131623953);
        String k2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(k2, 2130772037);
        String k3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(k3, 2131166163);
        String k4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(k4, 2131691498);
        int hash = -740686132;
        if (context != null) {
            String value = context.getString(2131691498);
            hash = PerfLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, value) ^ 0xd3da06cc;
        }
        // The fifth key is written after the hash call, so the bundle seen by PerfLogger holds
        // only the earlier entries. With a null context the stored value is the starting constant.
        String k5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(k5, hash);
        return bundle;
    }

    /**
     * Uses the same four-way step as encodeCollection but with 48 in place of 29. For example,
     * seed 4 with one round gives 8 ^ 48 = 56.
     */
    public static int normalizeUser(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int remainder = value & 3;
            if (remainder == 0) {
                value = (value << 1) ^ 48;
            } else if (remainder == 1) {
                value = (value >>> 1) + i;
            } else if (remainder == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= i * 48;
            }
        }
        return value;
    }

    /**
     * Works on a copy, so the caller's array is untouched, and XOR with 23 undoes itself when
     * applied twice. Null gives an empty array.
     */
    public static byte[] observeFeedback(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] buffer = Arrays.copyOf(input, input.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (buffer[i] ^ 23);
        }
        return buffer;
    }

    /**
     * The builder starts with the type name of R.raw.oq. PerfLogger then appends details of two
     * resources and a string resource, and the string from appendString is returned.
     */
    public static String rebuildUser(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(R.raw.oq));
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131166782);
        return PerfLogger.appendString(new byte[]{}, new byte[]{}, builder, context, 2131690286);
    }

    /**
     * This is the String.hashCode polynomial but started at 35 instead of 0. For example, "a"
     * gives 35 * 31 + 97 = 1182 and "" gives 35, while null gives 0.
     */
    public static int replicateImport(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 35;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    /**
     * String.split treats the decoded separator as a regular expression, and empty pieces are
     * dropped. Lowercasing uses Locale.US, so the result does not depend on the device locale. The
     * set keeps first-seen order and folds "A" and "a" into one "a".
     */
    public static Set<String> restoreSubscription(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] parts = input.split(separator);
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * 83594 is even, so the XOR leaves parity as it is and the result is true exactly when input
     * is even, including negative values.
     */
    public static boolean savePlayer(long input) {
        return (input ^ 83594L) % 2L == 0L;
    }

    /**
     * Null or empty input gives 0.0. Otherwise the mean is taken first, and each sample, the mean
     * and the running total go to PerfLogger.accumulateSquare. That total is divided by the sample
     * count, not count minus one, before the square root.
     */
    public static double scanReceipt(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = PerfLogger.accumulateSquare(sample, mean, variance);
        }
        variance /= samples.length;
        return Math.sqrt(variance);
    }

    /**
     * A null context returns 422 without the final mixing. Resources.NotFoundException from
     * openRawResource is not an IOException, so it is not caught here.
     */
    public static int serializeDevice(Context context) {
        int checksum = 422;
        if (context == null) {
            return checksum;
        }
        Resources resources = context.getResources();
        int asset = 2131623949;
        try (InputStream in = resources.openRawResource(asset)) {
            byte[] buffer = new byte[256];
            int read;
            // Only the bytes actually read are folded in, because the last chunk may fill the
            // buffer only partly.
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The mask stops sign extension, so bytes above 127 add 128..255. For example,
                    // from 422 a first byte 0x01 gives 13926 ^ 1 = 13927.
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ex) {
            // On a read failure the partial checksum is XORed with a constant, and mixing still
            // goes on below.
            checksum ^= 0x7f0e000d;
        }
        // Mix the checksum with fixed constants.
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f01004d;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f070976;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7f0f0746;
        return checksum;
    }

    /**
     * Uses the same c-by-r layout as enqueueWorkspace with 20 in place of 88, so [1][0] = 20 ^ 20
     * = 0.
     */
    public static int[][] storeInvoice(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                matrix[i][j] = (i * 20) ^ (j + 20);
            }
        }
        return matrix;
    }

    /**
     * Runs the 13/7/17 xorshift step rounds times. A zero seed stays zero, and if rounds is zero
     * or less, seed is returned unchanged.
     */
    public static long verifyAuth(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * The layout is set before the decor view is touched. The second setTag replaces the first, so
     * the view keeps the later ID as its tag.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428594);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772037);
        allocateNotification(this);
    }

    /**
     * Calls super first, then hands this activity and the intent to PushAutoTrackHelper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
