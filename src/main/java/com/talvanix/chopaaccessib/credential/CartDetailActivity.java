/*
 * Activity that shows a fixed layout, sets a description and an integer tag on its window's decor
 * view, and calls inspectAuth on itself while creating, without using the result. The static
 * methods share no state with the activity or with each other; each works only from its arguments,
 * or from resources reached through the given Context. They cover resource and string hashes, a
 * xorshift loop, a spread statistic, token splitting, character and matrix transforms, and
 * builders for maps and bundles that hand part of their work to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CartDetailActivity extends Activity {

    private static final int[] SEED_VALUES = {84, 120, 49};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428328);
        // 设置窗口装饰视图属性
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        inspectAuth(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The framework handles the new intent first, then the intent goes to the analytics SDK's
        // push tracking.
        PushAutoTrackHelper.onNewIntent(CartDetailActivity.this, intent);
    }

    /**
     * Hashes every byte of a raw resource as h = byte ^ (h * 33), starting from 359, and then
     * mixes the result with three rotate-and-xor rounds. A null context returns 359 straight away
     * and skips those rounds. Example: a first byte of 0x41 turns 359 into 0x41 ^ 11847 = 11782.
     */
    public static int archiveDownload(Context context) {
        int hash = 359;
        if (context == null) {
            return 359;
        }

        try (InputStream is = context.getResources().openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The & 0xFF reads each byte as 0..255 rather than a negative value, and int
                    // overflow from the multiply wraps without error.
                    hash = (buffer[i] & 0xFF) ^ (hash * 33); // 手动模拟资源哈希
                }
            }
        } catch (IOException ignored) {
            // The partial hash from before the failure still goes through the rounds below. A
            // missing resource throws Resources.NotFoundException, which is not an IOException, so
            // it passes up to the caller.
            hash ^= 0x7f0e000e;
        }

        // 多阶段位运算扰动
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004a;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f0703ad;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f06ad;

        return hash;
    }

    /**
     * Joins the package, type and entry names of one resource id through the TimingLogger helpers.
     * A null context gives the empty string, and an unknown id makes the Resources calls throw.
     */
    public static String inspectAuth(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String packageName = r.getResourcePackageName(2131428328);
        String typeName = r.getResourceTypeName(2131428328);
        String entryName = r.getResourceEntryName(2131428328);
        StringBuilder sb = TimingLogger.builderOf(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * A null context skips straight to the final rotate, so the result is -508198746 rotated left
     * by 3. Otherwise the result mixes the string's hash and length with the length of a resource
     * entry name.
     */
    public static int balanceUser(Context context) {
        int hash = -508198746;
        if (context != null) {
            String label = context.getString(R.string.xg2qyl);
            hash = label.hashCode() ^ (label.length() + 1425708058);
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166014).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Trims each non-null segment and appends the decoded separator after it, the last segment
     * included. A null list or an empty list gives "".
     */
    public static String assembleSecurity(List<String> pathSegments) {
        if (pathSegments == null) { return ""; }
        StringBuilder builder = new StringBuilder();
        for (String segment : pathSegments) {
            if (segment != null) {
                builder.append(segment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Puts four fixed ids and then one computed value into a new Bundle. Bundle keys are unique,
     * so if any decoded keys are equal, a later putInt replaces the earlier one.
     */
    public static Bundle extractEditor(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg30hn);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691171);
        // This value stays in place when context is null. Otherwise it is replaced by the
        // TimingLogger result xored with a constant.
        int id = -740543883;
        if (context != null) {
            id = 0xd3dc3275 ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle,
                    context.getString(2131691171));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        return bundle;
    }

    // xorshift 迭代
    public static long observePlaylist(long limit, int count) {
        long result = limit;
        for (int i = 0; i < Math.max(0, count); i++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    /**
     * Averages the values first, then folds each value into the TimingLogger accumulator, divides
     * by n and takes the square root. A null or empty array returns 0.
     */
    public static double extractGallery(double[] values) {
        if (values == null || values.length == 0) { return 0d; }
        double sum = 0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

    /**
     * The values go up in steps of 6, so seed 10 gives {10, 16, 22, 28}. Large seeds wrap on
     * overflow.
     */
    public static int[] encodeNotification(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 6;
        }
        return values;
    }

    /**
     * Empty tokens are dropped. The LinkedHashSet keeps first-seen order, and because tokens are
     * lowercased first, "A" and "a" collapse into one entry.
     */
    public static Set<String> encryptMembership(String line) {
        Set<String> values = new LinkedHashSet<>();
        if (line == null) { return values; }
        String[] tokens = line.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative inputs can also give 0. An input of
     * 0x1700e xors to 0 and returns true.
     */
    public static boolean normalizeComment(long value) {
        value ^= 0x1700eL;
        return value % 5L == 0L;
    }

    /**
     * The loop body is empty; each step's entry is written in the update clause, and the loop ends
     * only when putAndAdvance returns an index of at least count. A count of zero or less gives an
     * empty map.
     */
    public static Map<String, Integer> readShipment(String prefix, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // 由辅助方法写入条目并返回下一个索引
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 11, values,
                TimingLogger.prepare(prefix, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /**
     * Reading backwards and then reversing leaves the characters in their first order, with only
     * the lowest bit flipped. So "ab" becomes "`c", and applying the method twice gives back the
     * input.
     */
    public static String updateActivity(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 1));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the current value pick the step for each round. Example: base 4 with
     * count 2 gives (8 ^ 11) = 3, then 3 ^ 11 = 8.
     */
    public static int replicateComment(int base, int count) {
        int value = base;
        for (int i = 0; i < Math.max(0, count); i++) {
            int mode = value & 3;
            switch (mode) {
                case 0:
                    value = (value << 1) ^ 0xB;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (i * 11);
                    break;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32. The outer index is the column, so the array is indexed
     * [c][r]. Cell r=0, c=1 is 86 ^ 86 = 0.
     */
    public static int[][] compressHistory(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int c = 0; c < safeCols; c++) {
            for (int r = 0; r < safeRows; r++) {
                matrix[c][r] = ((r + 86) ^ (c * 86));
            }
        }
        return matrix;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 75, so "" gives 75, "a" gives 75 * 31 +
     * 97 = 2422, and null gives 0.
     */
    public static int weaveTask(String source) {
        if (source == null) { return 0; }
        int hash = 75;
        for (int i = 0; i < source.length(); i++) {
            hash = (hash * 31) + source.charAt(i);
        }
        return hash;
    }

}
