/*
 * A broadcast receiver that hands each broadcast to the push auto-tracking helper and, when an
 * intent is present, to a TimingLogger intent handler. The class also holds independent static
 * utilities that share no state with onReceive or with each other. They cover numeric statistics
 * and bit mixing, XOR masking of strings and bytes, hashing, splitting and joining text, and
 * building Bundles and strings from Android resources. onReceive calls none of these utilities.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

/** 广播接收器。 */
public class AccountChangeReceiver extends BroadcastReceiver {

    private static final int[] STATE_TABLE = {9, 134, 49};

    /**
     * 先求平均值，再逐项累加偏差，最后开方；空数组返回 0。
     */
    public static double appendSecurity(double[] values) {
        // Null or empty input returns 0 before any division by the length.
        if (values == null || values.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * 生成行列数各限制在 0 到 32 之间的数值表。
     */
    public static int[][] connectPreview(int requestedWidth, int requestedHeight) {
        // Each dimension is clamped on its own, so a request of -3 gives 0 and 100 gives 32, and a
        // zero dimension yields an empty grid instead of an exception.
        int width = Math.max(0, Math.min(32, requestedWidth));
        int height = Math.max(0, Math.min(32, requestedHeight));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // For example, x = 1 and y = 1 give 79 ^ 78 = 1.
                grid[y][x] = (x + 78) ^ (y * 78);
            }
        }
        return grid;
    }

    /**
     * 每个字符与 0x1a 异或，字符顺序保持不变。
     */
    public static String deliverVideo(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Characters are appended from last to first and the builder is reversed at the end, so
        // the output keeps the input order. For example, 'a' (97) becomes '{' (123), and since XOR
        // is its own inverse, applying the method to its own output restores the input.
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 26));
        }
        return builder.reverse().toString();
    }

    /**
     * A base-31 polynomial hash like String.hashCode but seeded with 89, so "" gives 89 and "a"
     * gives 89*31+97 = 2856. Overflow wraps silently, and null returns 0.
     */
    public static int formatAutomation(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 89;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * 返回副本，每个字节与 0x53 异或。
     */
    public static byte[] formatPlaylist(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The caller's array is left untouched and only the copy is masked, and masking the result
        // again restores the original bytes.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 83);
        }
        return copy;
    }

    public static Bundle inspectUpload(Context context) {
        Bundle bundle = new Bundle();
        // The keys come from the decoder, and the values are stored as plain int IDs, not resolved
        // resources.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689747);
        // Without a context the last entry gets this fixed code. With one, the helper's result,
        // computed from the bundle and from the string whose ID was stored above, is XORed with a
        // constant.
        int code = -737319317;
        if (context != null) {
            code = 0xd40d666b ^ TimingLogger.computeBundleCode(new byte[]{}, new byte[]{}, bundle, context.getString(2131689747));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    /**
     * 按低两位选择变换方式，迭代指定轮次。
     */
    public static int partitionShipment(int value, int rounds) {
        // The mode is re-read from the current state each round, and negative rounds act as zero.
        // For example, value 4 with rounds 2 gives (8 ^ 255) = 247, then 247 & 3 = 3, so 247 ^ 255
        // = 8.
        int state = value;
        for (int roundIndex = 0; roundIndex < Math.max(0, rounds); roundIndex++) {
            int mode = state & 3;
            if (mode == 0) {
                state = (state << 1) ^ 255;
            } else if (mode == 1) {
                state = (state >>> 1) + roundIndex;
            } else if (mode == 2) {
                state = Integer.rotateLeft(state, 3);
            } else {
                state ^= roundIndex * 255;
            }
        }
        return state;
    }

    /**
     * 以 xorshift 方式迭代混合种子。
     */
    public static long prepareDatabase(long seed, int rounds) {
        // A 64-bit xorshift with shifts 13, 7 and 17; the unsigned right shift keeps the sign bit
        // from smearing, and non-positive rounds return the seed unchanged.
        long state = seed;
        for (int roundIndex = 0; roundIndex < Math.max(0, rounds); roundIndex++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String prepareMessage(List<String> items) {
        if (items == null) {
            return "";
        }
        // Null items are skipped, and every kept item is trimmed and followed by the decoded text,
        // including the final one.
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Set<String> rebuildReward(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) {
            return set;
        }
        // The decoded text is used as a regular expression. Lower-casing with Locale.US keeps
        // results independent of the device locale. The LinkedHashSet merges pieces that differ
        // only in case while keeping the order of first appearance.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static String transformCatalog(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The first ID's type name is written directly. The helpers then add resource names for
        // that ID and a second one, and finally a string resource, with the last helper returning
        // the built text.
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166453);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690079);
    }

    public static int[] updateLibrary(Context context) {
        int[] values = {};
        java.util.Arrays.sort(values);
        // Copying the empty array to length 5 pads it with zeros, so each call returns a new {0,
        // 0, 0, 0, 0}.
        int[] copy = java.util.Arrays.copyOf(values, 5);
        return copy;
    }

    /**
     * 交给推送埋点统计后，再处理收到的 Intent。
     *
     * @param context Android 上下文环境。
     * @param intent 系统广播传入的意图对象。
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call runs before the null check, so it sees every intent, and only the
        // handler below is guarded.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
