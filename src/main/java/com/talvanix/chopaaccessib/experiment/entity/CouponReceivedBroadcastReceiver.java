/*
 * Receives broadcasts and passes each one first to PushAutoTrackHelper and then, when an intent is
 * present, to TimingLogger.handleIntent. The remaining static methods are independent calculations
 * with no shared state. They cover xorshift mixing, a resource-id bundle, resource value and name
 * reads, hashing, XOR byte and character transforms, matrices, segment sets and a standard
 * deviation.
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

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CouponReceivedBroadcastReceiver extends BroadcastReceiver {

    private static final int[] STATE_TABLE = new int[]{
            68, 92, 52
    };


    /**
     * These are three xorshift steps with shifts 13, 7 and 17 per round. A value of 0 stays 0 for
     * any number of rounds, and zero or fewer rounds return value unchanged.
     */
    public static long aggregatePreview(long value, int rounds) {
        long acc = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            acc ^= acc << 13;
            acc ^= acc >>> 7;
            acc ^= acc << 17;
        }
        return acc;
    }

    public static Bundle collectMedia(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgbyhn);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        // The fallback constant is the same int as 0xd3e144e7, so without a context the stored
        // value equals what a bundleHash of 0 would produce. bundleHash runs before this entry is
        // added, so it sees only the four ids above.
        int hash = -740211481;
        if (context != null) {
            hash = 0xd3e144e7 ^ TimingLogger.bundleHash(new byte[]{}, new byte[]{}, bundle, context.getString(2131691180));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static long composePlaylist(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves resource references to their final value, and getValue throws
        // Resources.NotFoundException for a missing id.
        context.getResources().getValue(2131167345, value, true);
        // The type goes in the upper 32 bits and the data is masked into the lower 32, so type 1
        // with data 5 gives 0x0000000100000005.
        long composite = (((long) value.type) << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            // The int hashCode is sign-extended to long before the XOR, so a negative string hash
            // also flips all of the upper 32 bits.
            composite ^= value.string.toString().hashCode();
        }
        return composite;
    }

    /**
     * This is the same low-two-bit scheme with constants 0x7d and 125, so value 0 with width 1
     * gives 125.
     */
    public static int compressCoupon(int value, int width) {
        int acc = value;
        for (int i = 0; i < Math.max(0, width); i++) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0x7d;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 125;
            }
        }
        return acc;
    }

    public static int[] connectAutomation(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // The four values are spaced 11 apart, so seed 0 gives [0, 11, 22, 33].
            result[i] = seed + i * 11;
        }
        return result;
    }

    /**
     * Both sides are clamped to 0..32, and each cell is (y*83)^(x+83), so cell [0][0] is 83.
     */
    public static int[][] decodeReceipt(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (y * 83) ^ (x + 83);
            }
        }
        return matrix;
    }

    public static int[] decompressFeed(Context context) {
        int[] values = new int[0];
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static Set<String> decompressUser(String input) {
        // Returns an empty set for null input. Otherwise it lower-cases non-empty segments with
        // Locale.US and keeps the first occurrence of each in order.
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        for (String segment : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                result.add(segment.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Map<String, Integer> deliverTask(String text, int repeat) {
        // LinkedHashMap preserves insertion order, and a repeat of zero or less returns it empty.
        // All the loop's work happens in its update clause.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // each step stores one indexed entry and yields the next index
        for (int i = 0; i < Math.max(0, repeat); i = TimingLogger.putIndexedEntry(i, 5,
                result,
                TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static String foldAccount(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The result starts with the type name of the first id. TimingLogger then appends the
        // names of two resources, beginning with that same id, and a string, and the last call
        // builds the result. Missing ids throw Resources.NotFoundException.
        sb.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166347);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691171);
    }

    public static boolean loadToken(long value) {
        // The value is XORed with 34847 and then tested for divisibility by 6. For example, 34847
        // gives 0 and so true, while 1 gives 34846 and so false.
        long disguise = value ^ 34_847L;
        return disguise % 6L == 0;
    }

    /**
     * Null or empty input returns 0.0. The mean comes from the first pass and the accumulated
     * total is divided by n before the square root.
     */
    public static double normalizeStatus(double[] sample) {
        if (sample == null || sample.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : sample) {
            sum += value;
        }
        double mean = sum / sample.length;
        double variance = 0.0;
        for (double value : sample) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / sample.length);
    }

    public static byte[] partitionCertificate(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input is copied first so the caller's array is left unchanged. Each byte is then
        // XORed with 36, so 0x41 becomes 0x65 and a second call restores the original.
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 36;
        }
        return result;
    }

    public static String rebuildPermission(String input) {
        if (input == null) {
            return "";
        }
        // After the final reverse, each character keeps its position and is XORed with 3, so "a"
        // (97) becomes "b" (98).
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 3));
        }
        return sb.reverse().toString();
    }

    public static String replicateTelemetry(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null items are skipped, and each trimmed item is followed by the decoded separator, so a
        // non-empty result ends with one.
        for (String item : input) {
            if (item != null) {
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int writeClipboard(String input) {
        if (input == null) {
            return 0;
        }
        // This hash is seeded with 49, so "a" gives 31*49+97 = 1616 and an empty string gives 49.
        int hash = 49;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking helper runs for every broadcast, including one with a null intent, and it
        // runs before the intent is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
