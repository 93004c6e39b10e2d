/*
 * Registers a broadcast receiver that reports each delivery to the analytics push helper and hands
 * any non-null intent to TimingLogger. Alongside it sit static utilities that share no state and
 * can be called in any order. They build ordered name-to-resource-ID maps, mix integers and longs
 * through bit-twiddling rounds, XOR byte arrays and strings with fixed keys, split text into
 * lowercase token sets, fill capped grids and read a drawable and a string resource.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LocaleUpdateBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {0x5B, 0x22, 0xE3};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call runs before the null check, so every delivery is reported, even one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * The LinkedHashMap keeps the five entries in insertion order, and a repeated decoded key
     * would overwrite the earlier value. The helper runs only when a context is present and the
     * lookup key exists, but the filled map is returned either way.
     */
    public static Map<String, Integer> appendMembership(Context context) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.djca);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429637);
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyMappedResource(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    public static boolean mergeDocument(long value) {
        // Java's % keeps the sign of the dividend, so a negative result can only match when it is
        // an exact multiple of 4. For example, 0x14281 XORs to 0 and 0x14285 to 4, and both return
        // true, while 0x14282 gives 3 and returns false.
        return (value ^ 0x14281L) % 4L == 0L;
    }

    /**
     * Works on a copy, so the caller's array is never changed. XOR with 2 flips bit 1 of each
     * byte, and applying it twice restores the input.
     */
    public static byte[] reconcileSubscription(byte[] data) {
        if (data == null) return new byte[0];
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 2);
        }
        return result;
    }

    /**
     * String.split treats the delimiter as a regular expression. Empty pieces are dropped, the set
     * keeps each token once in first-seen order, and Locale.US keeps the lowercasing independent
     * of the device locale.
     */
    public static Set<String> publishSearch(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) result.add(item.toLowerCase(Locale.US));
        }
        return result;
    }

    public static int[][] reconcileConsent(int rows, int cols) {
        // rows, clamped to 0..32, becomes the inner array length and cols the outer one. For
        // example, (40, -3) gives an empty outer array. Cell (2,3) holds 94 ^ 50 = 108.
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                result[row][col] = (row * 47) ^ (col + 47);
            }
        }
        return result;
    }

    // Population standard deviation of the values.
    public static double aggregateTelemetry(double[] values) {
        // Returning early avoids dividing by zero below.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double current : values) {
            mean += current;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double current : values) {
            variance = TimingLogger.addSquaredDeviation(current, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each round picks its step from the low two bits of the current value, and a non-positive
     * round count returns value unchanged. For example, value 4 with 2 rounds gives 8 ^ 0xA6 = 174
     * (low bits 0), then rotateLeft 3 gives 1392.
     */
    public static int loadDatabase(int value, int rounds) {
        int current = value;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0xA6;
                    break;
                case 1:
                    current = (current >>> 1) + index;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= index * 166;
                    break;
            }
        }
        return current;
    }

    public static long reconcileWeb(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131167579);
        // Width fills the upper 32 bits and height the lower 32. The mask stops a negative height,
        // such as -1 for no intrinsic size, from sign-extending over the width. For example, 24 by
        // 24 packs to 0x0000001800000018.
        long packed = (((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xffffffffL));
        // Stateful drawables get every bit inverted, which separates them from stateless ones of
        // the same size.
        if (drawable.isStateful()) packed = ~packed;
        return packed;
    }

    public static int replicateReport(Context context) {
        if (context == null) return 0;
        String value = context.getString(R.string.hano);
        int result = 0;
        // Letters and digits are lowercased and folded in with a multiplier of 31, while other
        // characters are only XORed in. For example, "A-b" gives 97, then 97 ^ 45 = 76, then 76*31
        // + 98 = 2454. Overflow wraps silently.
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            if (Character.isLetterOrDigit(ch)) {
                result = result * 31 + Character.toLowerCase(ch);
            } else {
                result ^= ch;
            }
        }
        return result;
    }

    public static String mapCredential(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        // The string is built backwards and then reversed, so characters keep their original
        // order. Each character is XORed with 0x1E, so applying the method twice returns the
        // input.
        for (int index = input.length() - 1; index >= 0; index--) {
            builder.append((char) (input.charAt(index) ^ 0x1E));
        }
        return builder.reverse().toString();
    }

    // Xorshift rounds.
    public static long transformMessage(long value, int rounds) {
        long current = value;
        // Zero stays zero for any number of rounds, and a non-positive round count returns value
        // unchanged.
        for (int index = 0; index < Math.max(0, rounds); index++) {
            current ^= current << 13;
            current ^= current >>> 7;
            current ^= current << 17;
        }
        return current;
    }
}
