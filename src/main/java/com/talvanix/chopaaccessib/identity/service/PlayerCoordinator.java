/*
 * Stateless static helpers derive values from strings, byte arrays, seeds and Context resources.
 * They include polynomial and character hashes, XOR transforms, xorshift mixing, token sets, a
 * population standard deviation, and a registry map of resource IDs. Each method works only on its
 * arguments and local collections and calls no other method of the class, so call order does not
 * matter. Any Context-based method returns a neutral value (0, 0L or an empty result) when the
 * context is null, except translateOffline, which still returns its filled map.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PulseWatcher;
import unnamed.StringDecoder;

public final class PlayerCoordinator {
    private static final int[] DEFAULT_VALUES = {92, 69, 186};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 87415L - 4681L;

    /** 去除首尾空白后拼接各项，每项后附加分隔符 */
    public static String allocateBilling(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                // Null entries are skipped. The separator follows every kept item, including the
                // last one.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] calculateRequest(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // An offset of 10 gives {10, 13, 16, 19}.
            values[i] = offset + 3 * i;
        }
        return values;
    }

    /** xorshift 迭代 */
    public static long createImage(long seed, int bucket) {
        long value = seed;
        int safeBucket = Math.max(0, bucket);
        for (int i = 0; i < safeBucket; i++) {
            // With seed 1 and one bucket the result is 1082269761. Seed 0 stays 0, and a negative
            // bucket returns the seed unchanged.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /** 按轮次生成键并写入映射，步进由辅助方法返回 */
    public static Map<String, Integer> decodeVoucher(String key, int size) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        int count = Math.max(0, size);
        // The loop works the same way as other map builders: putAndAdvance stores each built key
        // and returns the next index. A negative size gives an empty map.
        for (int i = 0; i < count;
                i = PulseWatcher.putAndAdvance(i, 18, values,
                        PulseWatcher.buildKey(key, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /** 逐字符异或 0x0C，保持原顺序 */
    public static String dispatchStorage(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Walking backwards and then reversing the builder keeps the original order, so "A"
        // becomes "M" (0x41 ^ 0x0C = 0x4D). Applying the method twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            char candidate = (char) (input.charAt(i) ^ 0x0C);
            builder.append(candidate);
        }
        return builder.reverse().toString();
    }

    /** 乘 31 的多项式哈希，初值 64 */
    public static int encodeContent(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 64;
        for (int i = 0; i < value.length(); i++) {
            // "ab" gives 64*31+97 = 2081, then 2081*31+98 = 64609. The empty string returns 64,
            // null returns 0, and long inputs wrap on overflow.
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    /** 拆分后转小写去重，忽略空项 */
    public static Set<String> enqueueReceipt(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        // split treats the separator as a regular expression and drops trailing empty strings.
        // Locale.US avoids locale-specific case rules, and the LinkedHashSet merges tokens that
        // differ only in case while keeping first-seen order.
        for (String token : input.split(separator)) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /** 字母数字按小写累乘，其余字符异或 */
    public static int extractQueue(Context context) {
        // A null context leaves the text empty, so the hash is 0.
        String text = context != null ? context.getString(2131690861) : "";
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                // For "A-b", 'A' gives 97, '-' xors it to 76, and 'b' gives 76*31+98 = 2454.
                hash = 31 * hash + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static boolean filterContent(long seed) {
        long value = seed ^ 39236L;
        // Seed 39236 xors to 0 and returns true.
        return value % 9L == 0L;
    }

    /** 总体标准差 */
    public static double observeInventory(double[] values) {
        if (values == null || values.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = PulseWatcher.accumulateVariance(value, mean, variance);
        }
        // Dividing by n rather than n-1 makes this the population deviation. A null or empty array
        // returns 0.
        return Math.sqrt(variance / values.length);
    }

    /** 逐字节异或 0x5D，返回副本 */
    public static byte[] publishCredential(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            // 0x41 becomes 0x1C. Working on a copy leaves the caller's array unchanged.
            output[i] = (byte) (output[i] ^ 0x5D);
        }
        return output;
    }

    public static Map<String, Integer> translateOffline(Context context) {
        LinkedHashMap<String, Integer> registry = new LinkedHashMap<>();
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167028);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691085);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427912);
        // Registration runs only with a non-null context and when the looked-up key is present.
        // The map is returned either way, with keys in insertion order.
        if (context != null && registry.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String category = StringDecoder.decode(new byte[]{}, new byte[]{});
            PulseWatcher.registerResource(registry.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    registry, category);
        }
        return registry;
    }

    /** 由图片固有宽高组合出 64 位值，可变状态时取反 */
    public static long validateWeb(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166014);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // & binds tighter than ^, so the masked height fills the low 32 bits and the width the
        // high 32. Width 2 and height 3 give 0x0000000200000003, and a height of -1 sets all low
        // 32 bits.
        long signature = ((long) width << 32) ^ height & 0xFFFFFFFFL;
        if (drawable.isStateful()) {
            // The complement keeps a stateful drawable's value distinct from a stateless one of
            // the same size.
            signature = ~signature;
        }
        return signature;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
