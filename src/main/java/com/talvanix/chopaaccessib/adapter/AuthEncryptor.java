/*
 * Independent static helpers that turn inputs into ints, longs, arrays, strings or sets. Several
 * derive a number from an Android resource (an animation, a drawable, a string, resource names).
 * Others are pure arithmetic on their arguments: xorshift rounds, a branch-per-round integer mix,
 * a string hash, a grid fill and XOR masking of bytes or chars. extractAuth, readPayment and
 * syncApp pass part of their work to TimingLogger. Instances carry only a revision, a marker
 * decoded through StringDecoder at construction, and describe.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class AuthEncryptor {
    private static final int[] WEIGHTS = new int[]{10, 163, 196};

    private final long revision = 69553L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 根据动画资源的时长、起始偏移和插值器计算哈希
     */
    public static int assembleSearch(Context context) {
        if (context == null) {
            return 0x00000000;
        }
        // Throws Resources.NotFoundException if the id does not resolve, since only a null context
        // is guarded.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        // Example: a 300 ms duration with no start offset gives 9300 before the interpolator step.
        long result = animation.getDuration() * 0x0000001FL;
        result += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= TimingLogger.interpolatorHash(animation);
        }
        // Folds the high 32 bits into the low ones, so long durations still affect the int result.
        return (int) (result ^ (result >>> 32));
    }

    /**
     * 对 seed 执行 iterations 轮 xorshift
     */
    public static long enqueueCredential(long seed, int iterations) {
        long state = seed;
        int cursor = 0;
        int safeIterations = Math.max(0, iterations);
        // Zero or negative iterations return the seed unchanged, and a zero seed stays zero for
        // any number of rounds.
        while (cursor < safeIterations) {
            state ^= (state << 0x0000000DL);
            // Uses the unsigned shift so sign bits are not copied back in on the right.
            state ^= (state >>> 0x00000007L);
            state ^= (state << 0x00000011L);
            cursor++;
        }
        return state;
    }

    /**
     * 由 drawable 的固有宽高组合出一个 long 值
     */
    public static long evaluateExport(Context context) {
        if (context == null) {
            return 0x0L;
        }
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.xgo2ww);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Width goes in the high 32 bits and height in the low 32. Masking the height stops a
        // negative value such as -1 (no intrinsic size) from sign-extending over the width.
        // Example: 24 by 24 gives 0x0000001800000018.
        long result = (((long) width) << 0x20L) ^ (height & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            // Stateful drawables get every bit inverted, so they never produce the same value as a
            // stateless drawable of the same size.
            result = ~result;
        }
        return result;
    }

    /**
     * 迭代调用辅助方法，将结果收集到有序映射中
     */
    public static Map<String, Integer> extractAuth(String source, int blocks) {
        LinkedHashMap<String, Integer> stats = new LinkedHashMap<>();
        int cursor = 0;
        int totalBlocks = Math.max(0, blocks);
        while (cursor < totalBlocks) {
            StringBuilder builder = new StringBuilder();
            // Same loop shape as AssetCalculator.joinLibrary but with 18 as the second argument;
            // the loop ends only if advance returns a value that reaches totalBlocks.
            cursor = TimingLogger.advance(cursor, 18,
                    stats,
                    TimingLogger.scan(source, builder,
                    cursor), cursor, 1);
        }
        return stats;
    }

    /**
     * 拆分字符串，去掉空项并转为小写后去重
     */
    public static Set<String> extractBilling(String headers) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (headers == null) {
            return set;
        }
        // String.split treats the decoded separator as a regular expression, and trailing empty
        // pieces are already dropped by split.
        String[] raw = headers.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String header : raw) {
            if (header.isEmpty()) {
                continue;
            }
            // Locale.US keeps lowercasing independent of the device locale, and the LinkedHashSet
            // keeps the first position of values that differ only in case.
            set.add(header.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * 与 0x8324 异或后判断能否被 4 整除
     */
    public static boolean joinMedia(long now) {
        // 0x8324 has its two low bits clear, so the XOR leaves those bits alone: the result is
        // true exactly when now is a multiple of 4, negative values included.
        long normalized = now ^ 0x8324L;
        return (normalized % 0x00000004L) == 0L;
    }

    /**
     * 对字符串资源计算哈希
     */
    public static int partitionDevice(Context context) {
        if (context == null) {
            return 0x00000000;
        }
        // A missing string id throws Resources.NotFoundException.
        String wire = context.getString(2131690584);
        int hash = 0x00000000;
        for (int i = 0; i < wire.length(); i++) {
            char c = wire.charAt(i);
            // Letters and digits are lowercased and mixed in by multiplying by 31; every other
            // char is only XORed in. Example: "A-" gives 'a' = 97, then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 0x0000001F + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    /**
     * 按低两位选择变换方式，迭代 iterations 次
     */
    public static int processEvent(int code, int iterations) {
        int seed = code;
        int cursor = 0;
        int limit = Math.max(0, iterations);
        while (cursor < limit) {
            // The branch is picked from the current seed in each round, so the path can change
            // from round to round. Example: code 1 with 2 iterations goes 1 to (1>>>1)+0 = 0, then
            // (0<<1)^0x7F = 127.
            switch (seed & 0x00000003) {
                case 0:
                    seed = (seed << 0x00000001) ^ 0x0000007F;
                    break;
                case 1:
                    seed = (seed >>> 0x00000001) + cursor;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= (cursor * 0x0000007F);
                    break;
            }
            cursor++;
        }
        return seed;
    }

    /**
     * 复制数组并将每个字节与 0x40 异或
     */
    public static byte[] processMigration(byte[] installId) {
        if (installId == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left unchanged; applying the XOR a second time
        // gives back the original bytes.
        byte[] copy = Arrays.copyOf(installId, installId.length);
        int cursor = 0;
        while (cursor < copy.length) {
            copy[cursor] = (byte) (copy[cursor] ^ 0x00000040);
            cursor++;
        }
        return copy;
    }

    /**
     * 求均值后累积各值与均值的偏差，再取平均并开方
     */
    public static double readPayment(double[] values) {
        // Null or empty input returns 0.0 before the division by length, which would otherwise
        // give 0.0/0.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        int cursor = 0;
        while (cursor < values.length) {
            total += values[cursor];
            cursor++;
        }
        double mean = total / values.length;
        double sumSquared = 0.0;
        cursor = 0;
        while (cursor < values.length) {
            sumSquared = TimingLogger.accumulateSquare(values[cursor], mean, sumSquared);
            cursor++;
        }
        // Divides by the element count, not count minus one.
        return Math.sqrt(sumSquared / values.length);
    }

    /**
     * 生成最大 32x32 的网格
     */
    public static int[][] reconcileEditor(int width, int height) {
        // Each side is clamped to the range 0 to 32, so a negative size gives empty arrays and a
        // size above 32 is cut to 32.
        int safeWidth = Math.max(0, Math.min(0x00000020, width));
        int safeHeight = Math.max(0, Math.min(0x00000020, height));
        int[][] grid = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            int column = 0;
            while (column < safeWidth) {
                int seed = column + 0x0000002C;
                // Multiplication binds first: the value is (column + 44) XOR (row * 44). Example:
                // row 0, column 0 gives 44; row 1, column 0 gives 44 ^ 44 = 0.
                grid[row][column] = seed ^ row * 0x0000002C;
                column++;
            }
            row++;
        }
        return grid;
    }

    /**
     * 将每个字符与 0x1B 异或
     */
    public static String refreshDatabase(String candidate) {
        if (candidate == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(candidate.length());
        // Reads back to front and reverses at the end, so the XORed chars come out in their
        // original order. XOR with 0x1B undoes itself, so calling this twice returns the input.
        int cursor = candidate.length() - 1;
        while (cursor >= 0) {
            builder.append((char) (candidate.charAt(cursor) ^ 0x0000001B));
            cursor--;
        }
        return builder.reverse().toString();
    }

    /**
     * 以 73 为初值计算字符串哈希
     */
    public static int storeAccount(String domain) {
        if (domain == null) {
            return 0x00000000;
        }
        // Same 31-multiplier scheme as String.hashCode but starting at 73, so an empty string
        // gives 73. Example: "a" gives 73*31 + 97 = 2360.
        int hash = 0x00000049;
        int cursor = 0;
        while (cursor < domain.length()) {
            hash = hash * 0x0000001F + domain.charAt(cursor);
            cursor++;
        }
        return hash;
    }

    /**
     * 拼接资源的包名、类型名和条目名
     */
    public static String syncApp(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the same id and throw Resources.NotFoundException if it is
        // missing.
        String packageName = resources.getResourcePackageName(2131427859);
        String typeName = resources.getResourceTypeName(2131427859);
        String entryName = resources.getResourceEntryName(2131427859);
        // The package name starts the builder, and the type and entry names are appended in that
        // order; the returned string comes from appendLastPart.
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * 返回从 base 开始、步长为 5 的四个值
     */
    public static int[] transformMigration(int base) {
        int[] result = new int[4];
        int cursor = 0;
        while (cursor < 4) {
            // Example: base -5 gives {-5, 0, 5, 10}, the same values routeRequest in
            // AssetCalculator would return.
            result[cursor] = base + cursor * 5;
            cursor++;
        }
        return result;
    }

    /**
     * 获取描述信息
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
