/*
 * Bundles static helpers that read resources, fill a Bundle and a map, hash strings and resource
 * values, and transform numbers and bytes. The helpers run independently and share no state. Some
 * build their keys and separators with StringDecoder. Others hand partial results to TimingLogger
 * helpers and return what those helpers give back.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LibraryResolver
{
    private static final int[] SEED_VALUES = {82,173,202};
    private final String marker = StringDecoder.decode(new byte[] {},
            new byte[] {});
    private final long revision = 81256L;

     public String describe() {

        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    public static Bundle filterReport(Context context){
        Bundle bundle = new Bundle();
        // Four resource numbers are stored under their own keys before the hash entry is added.
        bundle.putInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }),2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }),2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }),2131166968);
        bundle.putInt(StringDecoder.decode(new byte[]{  }, new byte[]{  }),2131691307);
        // The default is kept when context is null, so the bundle still gets its final entry.
        int j = -740177671;
        if (context != null){
            String emptyStr = context.getString(2131691307);
            // The TimingLogger result, which also receives the bundle, is XORed with a constant.
            j = 0xd3e1c8f9
                    ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, emptyStr);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        return bundle;
    }

    public static String bindExport(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * 拼接资源类型名及若干资源的信息。
     *
     * @param context 上下文对象
     * @return 拼接后的字符串，context 为 null 时返回空串
     */
    public static String groupAddress(final Context context) {

        if (context == null) {
            return "";
        }

        Resources res = context.getResources();

        StringBuilder builder = new StringBuilder();

        // The builder begins with the type name of one resource; the following calls append
        // entries, and the last one adds a string resource and returns the result.
        builder.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131623945);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131166671);

        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690525);
    }

    public static Set<String> dispatchUser(String str) {
        Set<String> set = new LinkedHashSet<>();
        if (str == null) {
            return set;
        }
        // The split argument is a regular expression; empty tokens are dropped, and the rest are
        // lowercased with Locale.US and deduplicated in first-seen order.
        for (String token : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                set.add(token.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static Map<String, Integer> indexPermission(String str, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The empty body is deliberate, because putEntryAndAdvance inserts the entry and returns
        // the next index.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putEntryAndAdvance(i, 8, map,
                TimingLogger.buildKey(str, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * xorshift 迭代指定轮数。
     */
    public static long inspectStorage(long n, int rounds) {
        long state = n;
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static boolean validateStorage(long n) {
        // 68320 is itself a multiple of 10, so n = 0 and n = 68320 both give true.
        long x = n ^ 68320L;
        return x % 10L == 0;
    }

    public static long formatProfile(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        android.util.TypedValue v = new android.util.TypedValue();
        // The final true resolves references before the value is read.
        ctx.getResources().getValue(2131167213, v, true);
        long h = 0L;
        // The value type goes into the high 32 bits.
        h ^= ((long) v.type) << 32;
        // The mask keeps a negative data value from sign-extending into the high bits that hold
        // the type.
        h ^= (v.data & 0xffffffffL);
        CharSequence cs = v.string;
        if (cs != null) {
            // The int hashCode is sign-extended when it is widened for the XOR.
            h ^= cs.toString().hashCode();
        }
        return h;
    }

    /**
     * 计算总体标准差 (σ)。
     */
    public static double parseMetadata(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double var = 0.0;
        for (double v : values) {
            // The running total is passed to addSquaredDeviation together with the value and the
            // mean, and its return value becomes the new total.
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        // Dividing by n rather than n - 1 gives the population figure; for {2, 4} the mean is 3.
        var /= values.length;
        return Math.sqrt(var);
    }

    /**
     * 将每个字符与 0x1a 异或。
     */
    public static String registerInventory(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length());
        // Reading backwards and then reversing keeps the original order; for example, 'a' becomes
        // '{'.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            c ^= 26;
            b.append(c);
        }
        return b.reverse().toString();
    }

    public static int[][] translateReward(int w, int h) {
        // Both sizes are clamped to 0 through 32; for example, cell [1][2] holds 98 ^ 100 = 6.
        int W = Math.max(0, Math.min(32, w));
        int H = Math.max(0, Math.min(32, h));
        int[][] mat = new int[H][W];
        for (int y = 0; y < H; y++) for (int x = 0; x < W; x++) mat[y][x] = (y * 98) ^ (x + 98);
        return mat;
    }

    /**
     * 以 69 为初值的多项式滚动哈希。
     */
    public static int refreshPreference(String str) {
        if (str == null) {
            return 0;
        }
        int hash = 69;
        for (int i = 0; i < str.length(); i++) {
            // Overflow wraps silently; an empty string returns 69, and "a" returns 69 * 31 + 97 =
            // 2236.
            hash = hash * 31 + str.charAt(i);
        }
        return hash;
    }

    public static byte[] loadShare(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        // Working on a copy leaves the input unchanged, and applying the XOR with 0x5E twice
        // restores it.
        final byte SEED = 0x5e;
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ SEED);
        }
        return output;
    }

    public static long decryptVoucher(long n, int rounds) {
        long state = n;
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * 按低两位选择每轮的位运算。
     */
    public static int storeTracking(int n, int rounds) {
        int state = n;
        for (int i = 0, l = Math.max(0, rounds); i < l; i++) {
            // The low two bits pick each round's step; for example, n = 4 with one round gives 8 ^
            // 0x3E = 54.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x3E;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 62);
                    break;
            }
        }
        return state;
    }

    public static int[] serializeSubscription(int pivot) {

        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // The values are spaced 8 apart; for example, pivot 1 gives {1, 9, 17, 25}.
            result[i] = i * 8 + pivot;
        }
        return result;

    }

    public static int[] mergeAuth(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

}
