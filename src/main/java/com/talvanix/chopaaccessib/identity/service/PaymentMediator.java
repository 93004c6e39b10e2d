/*
 * Independent static helpers turn a seed, a byte array or a Context resource into a derived value.
 * The values include an ordered map filled through PulseWatcher, an xorshift-mixed long, hashes of
 * animation and resource properties, and simple XOR or arithmetic results. None of them reads
 * instance state or calls another, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PulseWatcher;
import unnamed.StringDecoder;

public final class PaymentMediator {
    private static final int[] WEIGHTS = {89, 72, 128};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 50670L + 2238L;

    /** 按轮次生成键并写入映射，步进由辅助方法返回 */
    public static Map<String, Integer> allocateVideo(String seed, int bucket) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        int bounded = Math.max(0, bucket);
        // The loop body is empty. Each update builds a key from seed and index, and
        // putAndAdvance's return value becomes the next index, so ending the loop depends on that
        // helper. A negative bucket is clamped to 0 and yields an empty map.
        for (int index = 0; index < bounded;
                index = PulseWatcher.putAndAdvance(index, 9, state,
                        PulseWatcher.buildKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return state;
    }

    /** xorshift 迭代 */
    public static long compareShortcut(long seed, int rounds) {
        long value = seed;
        int bounded = Math.max(0, rounds);
        for (int index = 0; index < bounded; index++) {
            // With seed 1 and one round, the three steps give 8193, 8257 and then 1082269761. Seed
            // 0 stays 0 for any number of rounds.
            value ^= value << 13;
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /** 由动画时长、起始偏移和插值器计算散列值 */
    public static int deduplicateReader(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        // A duration of 300 with offset 0 gives a mix of 9300. The return folds the high 32 bits
        // into the low 32.
        long mix = animation.getDuration();
        mix = 31L * mix + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mix ^= (long) PulseWatcher.interpolatorHash(animation);
        }
        return (int) (mix ^ (mix >>> 32));
    }

    public static boolean downloadCatalog(long seed) {
        long value = seed ^ 60825L;
        // Seed 60825 xors to 0 and returns true. A negative value divisible by 9 also passes,
        // because Java's remainder is then 0.
        return value % 9L == 0L;
    }

    /** 逐字节异或 0x07，返回副本 */
    public static byte[] downloadLibrary(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            // XOR with the same constant undoes itself, so 0x41 becomes 0x46 and back. The input
            // array is left unchanged.
            output[index] = (byte) (output[index] ^ 0x07);
        }
        return output;
    }

    /** 将资源的包名、类型和条目名拼接为字符串 */
    public static String encodeVideo(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Each of these name lookups throws Resources.NotFoundException if the ID is not in the
        // app's resources.
        String packageName = resources.getResourcePackageName(2131428671);
        String type = resources.getResourceTypeName(2131428671);
        String entry = resources.getResourceEntryName(2131428671);
        StringBuilder builder = PulseWatcher.startBuilder(packageName);
        PulseWatcher.appendType(new byte[]{}, new byte[]{}, builder, type);
        return PulseWatcher.appendEntry(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int[] rebuildInvoice(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // An offset of 10 gives {10, 17, 24, 31}. Large offsets wrap on int overflow.
            values[i] = offset + 7 * i;
        }
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
