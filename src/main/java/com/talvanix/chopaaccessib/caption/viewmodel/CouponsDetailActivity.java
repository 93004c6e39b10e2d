/*
 * An activity that sets a layout and tags its window's root view, followed by independent static
 * helpers: resource-derived hashes and names, a spread-of-values calculation, string hashes and
 * character XORs, token splitting and joining, seeded integer sequences, and bit-mixing loops. The
 * helpers share no state; the only link between them is onCreate calling decryptCache and
 * discarding its result. Several helpers hand part of their work to TimingLogger and
 * StringDecoder, so their exact output depends on those classes.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

public class CouponsDetailActivity extends Activity {

    private static final int[] WEIGHTS = {33, 93, 102};

    // Hashes the bytes of a raw resource and scrambles the result with fixed constants.
    public static int applyProduct(Context context) {
        // A null context returns the starting value 372 directly, skipping both the resource read
        // and the final mixing.
        if (context == null) return 372;
        Resources resources = context.getResources();
        int value = 372;
        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Precedence makes this value * 33 first, then an XOR with the unsigned byte,
                    // and overflow wraps silently; from 372 a byte 0x41 gives 12276 ^ 65 = 12213.
                    value = (buffer[index] & 0xFF) ^ value * 33;
                }
            }
        } catch (IOException e) {
            // A read failure keeps whatever was hashed so far and XORs it with a constant, so the
            // method still returns a number instead of throwing.
            value ^= 0x7f0e000d;
        }
        // Three rotate-then-XOR rounds spread the hash bits across the word before the last XOR.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f01004e, 5) ^ 0x7f070559, 7)
                ^ 0x7f0f05eb;
    }

    public static double bindPermission(double[] values) {
        // Null or empty input returns 0 before the mean is taken, which avoids dividing by a zero
        // length.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            // TimingLogger folds each value and the mean into the accumulator; the result is the
            // square root of that total divided by n.
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Map<String, Integer> compareIdentity(String text, int rounds) {
        Map<String, Integer> frequency = new LinkedHashMap<>();
        // The loop body is empty; each round's work happens in the update clause, where a key
        // built from text and index goes to stepIteration along with the map, and its return value
        // becomes the next index. Rounds of zero or less are clamped, so the map comes back empty.
        for (int index = 0; index < Math.max(0, rounds); index = TimingLogger.stepIteration(index, 19, frequency, TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return frequency;
    }

    public static int foldChannel(String text) {
        if (text == null) return 0;
        // Base-31 polynomial hash seeded with 23; "ab" gives (23*31+97)*31+98 = 25208.
        int hash = 23;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static double partitionAsset(double[] values) {
        // Same steps as bindPermission, so both return the same value for the same array.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String scheduleFilter(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name is appended first, and the two TimingLogger appends follow, so this order
        // fixes the order of the text that resolveResourceName receives.
        String kind = resources.getResourceTypeName(2131623946);
        builder.append(kind);
        TimingLogger.appendResourceId(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        TimingLogger.appendResourceId(new byte[]{}, new byte[]{}, builder, resources, 2131167524);
        return TimingLogger.resolveResourceName(new byte[]{}, new byte[]{}, builder, context, 2131690079);
    }

    public static Set<String> enqueueVoucher(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) return tokens;
        String[] parts = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // Empty pieces from the split are dropped, Locale.US keeps lowercasing independent of
            // the device locale, and the linked set removes duplicates while keeping first-seen
            // order.
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Bundle registerShare(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167132);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131691099);
        // Without a context the last entry is this fixed value; with one it is computed from the
        // bundle as filled so far, so the four puts above must come first.
        int temp = -741317315;
        if (context != null) {
            String value = context.getString(2131691099);
            temp = 0xd3d0653d ^ TimingLogger.hashBundleEntry(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), temp);
        return bundle;
    }

    public static int[] groupShipment(int seed) {
        int[] result = new int[4];
        for (int index = 0; index < result.length; index++) {
            // Values step by 8 from the seed; seed 5 gives {5, 13, 21, 29}.
            result[index] = seed + index * 8;
        }
        return result;
    }

    public static boolean bindDatabase(long token) {
        token ^= 0x2D5DL;
        // 0x2D5D is 11613, so token 0 becomes 11613, whose remainder is 3 and gives false; a
        // negative XOR result can still give true when its remainder is 0.
        return token % 5L == 0L;
    }

    public static int reconcileSubscription(String text) {
        if (text == null) return 0;
        // Same hash as foldChannel but seeded with 96, so for strings of equal length the two
        // results differ by the same amount.
        int hash = 96;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static byte[] processCart(byte[] data) {
        if (data == null) return new byte[0];
        // The XOR works on a copy so the caller's array is unchanged, and since XOR with 0x3A
        // undoes itself, applying it twice restores the input.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x3A);
        }
        return copy;
    }

    public static int[] archiveNotification(int seed) {
        int[] result = new int[4];
        for (int index = 0; index < result.length; index++) {
            // Values step by 7 from the seed; seed 5 gives {5, 12, 19, 26}.
            result[index] = seed + index * 7;
        }
        return result;
    }

    public static String decryptCache(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        // Uses the same layout id that onCreate inflates; TimingLogger joins the package, type and
        // entry names.
        String pkg = resources.getResourcePackageName(2131428694);
        String type = resources.getResourceTypeName(2131428694);
        String entry = resources.getResourceEntryName(2131428694);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int[][] restoreProfile(int cols, int rows) {
        // Both sizes are clamped to 0..32, so a negative argument yields an empty array instead of
        // an exception.
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] result = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                // Addition binds tighter than XOR, so this is (i*76) ^ (j+76); at i = 1, j = 0 it
                // is 76 ^ 76 = 0.
                result[i][j] = i * 76 ^ (j + 76);
            }
        }
        return result;
    }

    public static String decompressProduct(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0x1B));
        }
        // Reading backwards and then reversing the builder leaves the characters in their original
        // order, each XORed with 0x1B.
        return builder.reverse().toString();
    }

    public static int[] transformTelemetry(Context context) {
        int[] result = {};
        Arrays.sort(result);
        // Sorting an empty array changes nothing and copyOf pads it to five entries, so the result
        // is five zeros whatever the context.
        return Arrays.copyOf(result, 5);
    }

    public static String decompressMedia(List<String> parts) {
        if (parts == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null) continue;
            builder.append(part.trim());
            // The separator follows every non-null part, including the last one, so the output
            // ends with it; null parts add nothing.
            String separator = StringDecoder.decodeText(new byte[]{}, new byte[]{});
            builder.append(separator);
        }
        return builder.toString();
    }

    // Xorshift steps applied to the seed.
    public static long filterTheme(long seed, int iterations) {
        long value = seed;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // Shifts by 13, 7 unsigned and 17 on the full 64 bits; a zero seed stays zero for any
            // number of iterations.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int copyImage(int seed, int iterations) {
        int value = seed;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // The low two bits of the current value choose each round's step, so the path depends
            // on the data; seed 0 with one iteration takes case 0 and returns 0xC1 = 193.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xC1;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 193;
                    break;
            }
        }
        return value;
    }

    public static String decodeCart(List<String> parts) {
        if (parts == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null) continue;
            builder.append(part.trim());
            // Same joining as decompressMedia, trailing separator included.
            String separator = StringDecoder.decodeText(new byte[]{}, new byte[]{});
            builder.append(separator);
        }
        return builder.toString();
    }

    public static int encryptConfig(Context context) {
        int value;
        if (context != null) {
            String text = context.getString(R.string.xg30ll);
            // A null context takes the fixed value here and also skips the entry-name step below;
            // the final rotate applies in both cases.
            value = text.hashCode() ^ (text.length() + 1425587685);
        } else {
            value = -508202629;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167156);
            value = Integer.rotateLeft(value, 5) ^ entry.length();
        }
        value = Integer.rotateLeft(value, 3);
        return value;
    }

    public static int serializeOrder(int seed, int iterations) {
        int value = seed;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // Same steps as copyImage but with 0xD7 and 215; seed 4 with one iteration gives 8 ^
            // 0xD7 = 223.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xD7;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 215;
                    break;
            }
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428694);
        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        decor.setTag(Integer.valueOf(2131623948));
        // A view holds a single plain tag, so this call replaces the tag set on the line above.
        decor.setTag(Integer.valueOf(2130772038));
        // Its return value is discarded.
        decryptCache(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push auto-track helper after the framework call.
        PushAutoTrackHelper.onNewIntent(CouponsDetailActivity.this, intent);
    }
}
