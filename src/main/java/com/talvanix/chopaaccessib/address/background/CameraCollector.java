/*
 * Holds unrelated static helpers that share no state with one another or with the instance fields.
 * The resource-based helpers need a Context and return a fixed fallback when it is null. The
 * others work only on their arguments.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.content.res.Resources;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CameraCollector {

    private static final int[] DEFAULT_VALUES = new int[]{87, 75, 59};

    private final long revision;

    private final String marker;

    public CameraCollector() {
        this.revision = 98036L;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 四项资源检查中至少两项成立时返回 true
    public static boolean prepareTelemetry(Context context) {
        // A null context returns false before any resource lookup is made.
        if (context == null) return false;
        int satisfied = 0;
        // Each check adds 0 or 1, so satisfied ends between 0 and 4.
        satisfied += TimingLogger.hasResource(context, 2131623948) ? 1 : 0;
        satisfied += TimingLogger.hasResource(context, 2130772037) ? 1 : 0;
        satisfied += TimingLogger.hasResource(context, 2131167670) ? 1 : 0;
        satisfied += context.getString(2131691081).isEmpty() ? 0 : 1;
        // Any two passing checks are enough; for example, two true and two false gives 2, which
        // returns true.
        return satisfied >= 2;
    }

    // 逐字符与 0x14 异或
    public static String collectAttachment(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // The loop walks from the end and the final reverse restores the input order. For example,
        // "AB" becomes "UV". Running the result through again gives back the input, because XOR
        // undoes itself.
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            sb.append((char) (c ^ 0x14));
        }
        return sb.reverse().toString();
    }

    // 读取原始资源的头部字段并拼接为字符串
    public static String archiveShare(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        Resources resources = context.getResources();
        // DataInputStream reads big-endian values in the order int, int, long, int, which is 20
        // bytes in all. A shorter resource throws EOFException, an IOException, which takes the
        // catch branch. Try-with-resources closes the stream on both paths.
        try (DataInputStream dis = new DataInputStream(resources.openRawResource(2131623948))) {
            int first = dis.readInt();
            int second = dis.readInt();
            long third = dis.readLong();
            int fourth = dis.readInt();
            StringBuilder sb = new StringBuilder();
            // The output order differs from the read order: first as hex, second and fourth in
            // decimal, then third as hex.
            sb.append(Integer.toHexString(first)).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(fourth).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(Long.toHexString(third));
            return sb.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // 拆分字符串，去除空元素并统一小写
    public static Set<String> indexCredential(String source) {
        // A LinkedHashSet keeps first-seen order and drops tokens that are equal after
        // lowercasing.
        Set<String> set = new LinkedHashSet<>();
        if (source == null) return set;
        String[] parts = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // split drops trailing empty tokens, and the isEmpty test also skips empty tokens in the
        // middle. Locale.US keeps the case mapping the same on every device locale.
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        return set;
    }

    // 按低两位选择变换方式，迭代指定轮数
    public static int saveFile(int seed, int rounds) {
        int x = seed;
        // A negative rounds runs no iterations and returns seed unchanged. For example, seed 4
        // with 2 rounds gives 4→127 (case 0), then 127→8 (case 3).
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                case 0 -> x = (x << 1) ^ 0x77;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= (i * 119);
            }
        }
        return x;
    }

    // 生成尺寸不超过 32x32 的矩阵
    public static int[][] evaluateOrder(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                // Addition binds tighter than XOR, so this is (y*13) ^ (x+13). For example, y=1,
                // x=0 gives 13^13=0. Negative sizes clamp to 0 and give an empty array.
                grid[y][x] = y * 13 ^ x + 13;
            }
        }
        return grid;
    }

}
