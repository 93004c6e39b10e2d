/*
 * An Activity that sets its layout, tags its window's decor view and calls dispatchCache on itself
 * when created. New intents go to the analytics SDK's push auto-track helper after the superclass
 * handles them. The remaining members are independent static helpers. The resource-based ones
 * return a fixed value when the Context is null, and the rest work only on their arguments.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class CartActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{51, 178, 46};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the decor view is touched.
        setContentView(2131428244);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // View.setTag(Object) holds a single value, so this call replaces the ID set on the line
        // before.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        dispatchCache(this);

    }

    // 拼接布局资源的包名、类型名与条目名
    public static String dispatchCache(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428244);
        String type = resources.getResourceTypeName(2131428244);
        String name = resources.getResourceEntryName(2131428244);
        // The package, type and entry names of the same layout ID go through the TimingLogger
        // builder helpers in that order.
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, builder, name);
    }

    // 去除首尾空白后依次拼接，跳过 null
    public static String collectDevice(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        // The separator follows every kept item, including the last one, so a non-empty result
        // ends with it.
        for (String it : items) if (it != null) sb.append(it.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    // 计算标准差
    public static double selectPayment(double[] values) {
        // Returning 0.0 on null or empty input avoids dividing by a zero length below.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double sum = 0.0;
        for (double v : values) {
            // This is the second pass, which needs the mean from the first; the result is sqrt(sum
            // / n).
            sum = TimingLogger.accumulateSquare(v, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    // 生成尺寸不超过 32x32 的矩阵
    public static int[][] routeBookmark(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                // This is (y*15) ^ (x+15); for example, y=1, x=0 gives 0.
                grid[y][x] = y * 15 ^ x + 15;
            }
        }
        return grid;
    }

    // 按低两位选择变换方式，迭代指定轮数
    public static int calculateAttachment(int seed, int rounds) {
        int x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // For example, seed 4 with 2 rounds gives 4→(8^0x7e)=118, then 118 rotated left by 3
            // gives 944.
            switch (x & 3) {
                case 0 -> x = (x << 1) ^ 0x7e;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= (i * 126);
            }
        }
        return x;
    }

    // 去除空元素并统一小写
    public static Set<String> checkVideo(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Splits, deduplicates and lowercases in the same way as CameraCollector.indexCredential.
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        return set;
    }

    // 以 37 为初值、31 为乘数计算字符串哈希
    public static int validateHistory(String value) {
        if (value == null) return 0;
        int hash = 37;
        // Overflow wraps silently. For example, "a" gives 37*31+97=1244, and an empty string gives
        // 37.
        for (int i = 0; i < value.length(); i++) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    // 由字符串资源与资源条目名混合出整数
    public static int routeDownload(Context context) {
        int hash = -508318193;
        // 多个资源共同参与
        if (context != null) {
            String n1 = context.getString(2131691085);
            // Assignment, not mixing, so the initial constant only survives when context is null.
            hash = n1.length() + 1422005201;
            hash ^= n1.hashCode();
        }
        if (context != null) {
            String n2 = context.getResources().getResourceEntryName(2131166125);
            // getResourceEntryName throws Resources.NotFoundException for an unknown ID.
            hash = Integer.rotateLeft(hash, 5) ^ n2.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Called after the superclass so the activity has handled the intent first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    // 逐字符与 0x14 异或
    public static String encodeQueue(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Same as CameraCollector.collectAttachment.
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            sb.append((char) (c ^ 0x14));
        }
        return sb.reverse().toString();
    }

    // 每个字节与 0x4a 异或后返回副本
    public static byte[] combineApp(byte[] material) {
        if (material == null) return new byte[0];
        // The input array is left unchanged; for example, 0x00 becomes 0x4a, and XORing again
        // restores the original.
        byte[] mixed = Arrays.copyOf(material, material.length);
        for (int i = 0; i < mixed.length; i++) {
            mixed[i] = (byte) (mixed[i] ^ (byte) 0x4a);
        }
        return mixed;
    }

    // 由辅助方法填充映射并推进索引
    public static Map<String, Integer> createCertificate(String prefix, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty, and each step's work happens in the update expression. A count
        // of 0 or less returns an empty map.
        for (int idx = 0; idx < Math.max(0, count); idx = TimingLogger.advanceIndex(idx, 7, map,
                TimingLogger.buildKey(prefix, new StringBuilder(), idx), idx, 1)) {
        }
        return map;
    }

    // 对原始资源内容计算校验值
    public static int compareBilling(Context ctx) {
        // A null context returns the seed 212 without the final rotations.
        if (ctx == null) return 212;
        Resources rs = ctx.getResources();
        int checksum = 212;
        try (InputStream is = rs.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds before XOR; for example, 212 followed by byte 1 gives
                    // 6997. Only the first read bytes of each 256-byte chunk count.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ex) {
            // After a read failure, the partial checksum is still passed through the three
            // rotations.
            checksum ^= 0x7f0e000a;
        }
        int m1 = Integer.rotateLeft(checksum, 3) ^ 0x7f01004e;
        int m2 = Integer.rotateLeft(m1, 5) ^ 0x7f0708c8;
        int m3 = Integer.rotateLeft(m2, 7) ^ 0x7f0f0546;
        return m3;
    }

    // 将资源 ID 与混合值写入 Bundle
    public static Bundle applyAttachment(Context context) {
        Bundle bundle = new Bundle();
        // 直接使用资源 ID
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166124);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691161);
        String matName = context != null ? context.getString(2131691161) : "";
        // With a null context, matName is unused and a fixed value is stored instead.
        int matHash = context == null ? -733418872 : 0xd448ea88 ^ TimingLogger.mixBundle(new byte[]{}, new byte[]{}, bundle, matName);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), matHash);
        return bundle;
    }

    // 折叠配置位掩码
    public static boolean foldConfig(long mask) {
        // A remainder of 0 means the low two bits of mask are 10 binary, since 0xAA1A ends in 10.
        // For example, mask 2 gives true. The sign of a negative remainder does not affect the
        // zero test.
        return (mask ^ 0xAA1AL) % 4 == 0;
    }

    // 以给定值为起点、步长 11 生成四个整数
    public static int[] formatImport(int size) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // For example, size 5 gives [5, 16, 27, 38]; large sizes wrap on overflow.
            values[i] = size + i * 11;
        }
        return values;
    }

    // xorshift 迭代指定轮数
    public static long processAsset(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Shifts 13, 7 and 17 are the xorshift64 triple. A seed of 0 stays 0, and rounds of 0
            // or less return seed.
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }
}
