/*
 * Gathers static helpers that turn strings, byte arrays, numbers and app resources into hashes,
 * bit-mixed integers, matrices, bundles and token collections, next to a small activity lifecycle.
 * Each helper works only from its arguments, resources reached through the passed Context, and
 * static routines of TimingLogger and StringDecoder, so they can be called in any order. onCreate
 * sets the layout, labels the window's decor view and runs measureTheme on the activity itself,
 * and onNewIntent passes new intents to PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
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

public class StorageDetailActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{94, 16, 45};

    /**
     * 判断异或后的值能否被 6 整除
     */
    public static boolean convertPreview(long seed) {
        // The mask covers only the low 14 bits, so for example seed 0x2d1b gives x = 0, which is
        // divisible by 6 and returns true. A negative x gives a negative or zero remainder, and
        // only exact zero counts.
        long x = seed ^ 0x2d1bL;

        return x % 6 == 0;
    }

    /**
     * 拼接资源的包名、类型名与条目名
     */
    public static String measureTheme(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();

        int resId = 2131428014;

        // Each lookup throws Resources.NotFoundException if the id is absent, so the context must
        // come from a package that contains it. A null context returns the empty string before any
        // lookup.
        String pkg = resources.getResourcePackageName(resId);
        String type = resources.getResourceTypeName(resId);
        String name = resources.getResourceEntryName(resId);
        StringBuilder part1 = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, part1, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, part1, name);
    }

    /**
     * 由字符串资源与图片资源名计算散列值
     */
    public static int decryptReport(Context context) {
        int value = -508195958;

        if (context != null) {
            String text = context.getString(2131690861);
            int prefix = text.length() + 1425794486;

            value = text.hashCode() ^ prefix;
        }

        if (context != null) {
            Resources resources = context.getResources();

            String entryName = resources.getResourceEntryName(R.drawable.gj1m);

            // The earlier value is rotated left by 5 and the drawable entry name's length is XORed
            // in. The final rotate by 3 runs whether or not a context was given.
            value = Integer.rotateLeft(value, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(value, 3);
    }

    /**
     * 复制数组并对每个字节异或 0x72
     */
    public static byte[] checkMessage(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        // Working on a copy leaves the caller's array unchanged. XOR with one mask undoes itself,
        // so 0x41 becomes 0x33 and turns back into 0x41 on a second pass.
        byte[] copy = Arrays.copyOf(payload, payload.length);

        byte mask = (byte) 0x72;

        for (int index = 0; index < copy.length; ++index) {
            copy[index] ^= mask;
        }

        return copy;
    }

    /**
     * 对每个字符异或 0x11
     */
    public static String allocateCertificate(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());

        // Characters are appended last to first and the builder is reversed at the end, so the
        // input order is kept. For example 'a' (0x61) becomes 'p' (0x70).
        for (int index = input.length() - 1; index >= 0; --index) {
            char current = input.charAt(index);

            builder.append((char) (current ^ 0x11));
        }

        return builder.reverse().toString();
    }

    /**
     * xorshift 迭代指定次数
     */
    public static long bindReward(long seed, int iterations) {
        long current = seed;

        // A non-positive count runs no rounds and returns the seed. A seed of 0 stays 0 forever,
        // because every shift and XOR of zero is zero.
        for (int index = 0; index < Math.max(0, iterations); ++index) {
            long temp = current ^ (current << 13);

            temp ^= (temp >>> 7);

            current = temp ^ (temp << 17);
        }

        return current;
    }

    /**
     * Builds a base-31 polynomial hash starting from 92, and int overflow wraps. null gives 0, ""
     * gives 92, and "a" gives 92 * 31 + 97 = 2949.
     */
    public static int combineLink(String token) {
        if (token == null) {
            return 0;
        }

        int accumulator = 92;

        for (int index = 0; index < token.length(); ++index) {
            accumulator = (accumulator * 31) + token.charAt(index);
        }

        return accumulator;
    }

    /**
     * 计算总体标准差
     */
    public static double compareHistory(double[] buffer) {
        // Null or empty input returns 0.0 before the code divides by the length.
        if (buffer == null || buffer.length == 0) {
            return 0.0;
        }

        double total = 0.0;

        for (int index = 0; index < buffer.length; ++index) {
            total += buffer[index];
        }

        double average = total / buffer.length;

        double variance = 0.0;

        for (int index = 0; index < buffer.length; ++index) {
            variance = TimingLogger.accumulateSquaredDeviation(buffer[index], average, variance);
        }

        // Dividing by the count rather than count minus one gives the population form.
        return Math.sqrt(variance / buffer.length);
    }

    /**
     * 生成不超过 32x32 的矩阵
     */
    public static int[][] formatConsent(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative size yields an empty dimension. Width
        // sets the columns and height the rows. Cell (0, 0) holds 0 ^ 58 = 58 and cell (1, 0)
        // holds 58 ^ 58 = 0.
        int columns = Math.max(0, Math.min(32, width));

        int rows = Math.max(0, Math.min(32, height));

        int[][] matrix = new int[rows][columns];

        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < columns; ++col) {
                matrix[row][col] = (row * 58) ^ (col + 58);
            }
        }

        return matrix;
    }

    /**
     * The value's two low bits choose the next step. For seed 0 over two iterations, case 0 gives
     * (0 << 1) ^ 0xED = 237. Its low bits are 01, so case 1 then gives (237 >>> 1) + 1 = 119.
     */
    public static int deduplicateOrder(int seed, int iterations) {
        int value = seed;

        for (int index = 0; index < Math.max(0, iterations); ++index) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0xED;

                    break;
                case 1:
                    value = (value >>> 1) + index;

                    break;
                case 2:
                    value = Integer.rotateLeft(value, 0x3);

                    break;
                default:
                    value ^= (index * 0xED);
            }
        }

        return value;
    }

    public static Set<String> publishNavigation(String input) {
        Set<String> tags = new LinkedHashSet<String>();

        if (input == null) {
            return tags;
        }

        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});

        // String.split treats the decoded delimiter as a regular expression and drops trailing
        // empty pieces. Other empty pieces are skipped below, and the LinkedHashSet keeps
        // first-seen order and drops duplicates after lowercasing with Locale.US.
        String[] pieces = input.split(delimiter);

        for (int index = 0; index < pieces.length; ++index) {
            String trimmed = pieces[index];

            if (!trimmed.isEmpty()) {
                tags.add(trimmed.toLowerCase(Locale.US));
            }
        }

        return tags;
    }

    public static Map<String, Integer> saveResponse(String input, int limit) {
        LinkedHashMap<String, Integer> frequency = new LinkedHashMap<String, Integer>();

        // The loop has no increment of its own. index moves only through what recordToken returns,
        // so that value must pass the limit for the loop to end. A limit of zero or less leaves
        // the map empty.
        for (int index = 0; index < Math.max(0, limit); ) {
            String token = TimingLogger.buildToken(input, new StringBuilder(), index);

            index = TimingLogger.recordToken(index, 11, frequency, token, index, 1);
        }

        return frequency;
    }

    public static Bundle mergeSecurity(Context context) {
        Bundle configuration = new Bundle();

        int keyId = 2131623945;

        configuration.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), keyId);

        int keyAttrStart = 2130772040;

        configuration.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), keyAttrStart);

        int keyAttrEnd = 2131167200;

        configuration.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), keyAttrEnd);

        int keyTitleRes = 2131690106;

        configuration.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), keyTitleRes);

        int signature = -737028397;

        if (context != null) {
            String title = context.getString(keyTitleRes);
            // The hash is taken before the signature entry is put, and the result replaces the
            // fixed fallback that is stored when context is null.
            signature = 0xd411d6d3 ^ TimingLogger.hashBundleText(new byte[]{}, new byte[]{}, configuration, title);
        }

        configuration.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);

        return configuration;
    }

    /**
     * Returns mask, mask + 6, mask + 12 and mask + 18, so mask 1 yields [1, 7, 13, 19]. Values
     * near Integer.MAX_VALUE wrap negative.
     */
    public static int[] mapSubscription(int mask) {
        int[] flags = new int[4];

        for (int index = 0; index < flags.length; ++index) {
            flags[index] = mask + (index * 6);
        }

        return flags;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = 2131428014;

        setContentView(layout);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int viewId = 2131623946;

        getWindow().getDecorView().setTag(viewId);

        int viewAttrStart = 2130772043;

        // View.setTag(Object) holds one tag, so this call replaces the previous one and the decor
        // view keeps the value set last.
        getWindow().getDecorView().setTag(viewAttrStart);

        measureTheme(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static String allocateCatalog(List<String> values) {
        // A null list gives "". Null elements are skipped, and every kept value is trimmed and
        // followed by the decoded separator, the last one included.
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return builder.toString();
    }

    /**
     * 读取原始资源内容并计算散列值
     */
    public static int loadTheme(Context context) {
        int value = 0x000000EA;

        if (context == null) {
            return value;
        }

        Resources resources = context.getResources();

        int resId = 2131623949;

        // try-with-resources closes the stream on both normal exit and IOException. A missing id
        // throws Resources.NotFoundException, which is not caught here, and a null context returns
        // the 0xEA seed unmixed.
        try (InputStream stream = resources.openRawResource(resId)) {
            byte[] buffer = new byte[256];

            int read = 0;

            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; ++index) {
                    int current = buffer[index] & 0xFF;

                    // Each unsigned byte is folded in as value * 33 XOR byte, with overflow
                    // wrapping. For a single byte 0x01, the seed 234 becomes 234 * 33 ^ 1 = 7723.
                    value = (value * 33) ^ current;
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash, marks it with this constant, and still passes
            // through the rotate-and-XOR rounds below.
            value ^= 0x7F0E000D;
        }

        value = Integer.rotateLeft(value, 0x3) ^ 0x7F01004D;

        value = Integer.rotateLeft(value, 0x5) ^ 0x7F070893;

        return Integer.rotateLeft(value, 0x7) ^ 0x7F0F049B;
    }
}
