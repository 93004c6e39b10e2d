/*
 * Shows one layout, sets a content description and tag on the window's decor view, then calls
 * registerInventory and discards its string. The other static methods take all input from
 * parameters or a Context and return computed values: hashes over strings and resource names, a
 * checksum of a raw resource, xorshift and bit-rule loops, XOR masks over chars and bytes, and
 * token sets. Apart from onCreate calling registerInventory, these methods do not call one
 * another.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

public class CouponsPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {94, 34, 228};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429291);
        {
            View decorView = getWindow().getDecorView();
            decorView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
            getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        }
        registerInventory(this);
    }

    /**
     * Joins the package, type and entry names of the layout id that onCreate shows, using the
     * TimingLogger builder helpers; a null context returns "" before any lookup.
     */
    public static String registerInventory(Context context) {
        if (context == null) return "";
        // 获取Resources对象
        Resources res = context.getResources();
        // 通过资源ID获取包名、类型和条目名
        String pkg = res.getResourcePackageName(2131429291);
        String type = res.getResourceTypeName(2131429291);
        String entry = res.getResourceEntryName(2131429291);
        // 使用StringBuilder拼接
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        // 返回拼接的字符串
        return TimingLogger.finishBuilder(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * 计算标准差
     * 如果数组为空或为null则返回0.0
     */
    public static double calculateSession(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        // 计算平均数
        double mean = 0.0;
        for (final double value : values) {
            mean += value;
        }
        mean /= values.length;

        // 累加与平均数之差的平方
        double variance = 0.0;
        for (final double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // Dividing by the count rather than count minus one gives the population form, not the
        // sample form.
        variance /= values.length;

        // 返回标准差（方差的平方根）
        return Math.sqrt(variance);
    }

    /**
     * Each pass builds a key from the input and index, and tallyAndAdvance records it and returns
     * the next index. The loop ends only when that index reaches the clamped complexity, so zero
     * or negative complexity gives an empty, insertion-ordered map.
     */
    public static Map<String, Integer> checkSubscription(final String input, final int complexity) {
        final LinkedHashMap<String, Integer> frequencyMap = new LinkedHashMap<>();

        // 每轮由辅助方法记录计数并返回下一个下标
        final int maxIterations = Math.max(0, complexity);
        for (int i = 0; i < maxIterations; i = TimingLogger.tallyAndAdvance(i, 19, frequencyMap,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }

        return frequencyMap;
    }

    /**
     * Works like String.hashCode but starts from 83 and wraps on overflow, so "" gives 83, "a"
     * gives 83 * 31 + 97 = 2670, and null gives 0.
     */
    public static int collectNavigation(final String text) {
        if (text == null) return 0;

        int hash = 83;
        // 计算字符串哈希
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * Without a context, a fixed seed skips both resource steps, but the final left rotation by 3
     * is still applied. Unknown resource ids throw Resources.NotFoundException, which is not
     * caught here.
     */
    public static int collectOffline(Context context) {
        int result;
        if (context != null) {
            String text = context.getString(2131690804);
            int salt = text.length() + 1427906547;
            result = text.hashCode() ^ salt;
        } else {
            result = -508127827;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167806);
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * 对 raw 资源内容计算校验值
     */
    public static int composeCredential(final Context context) {
        if (context == null) return 0x152;

        final Resources resources = context.getResources();
        int checksum = 0x152;

        try (InputStream is = resources.openRawResource(2131623951)) {
            // 读取流中的所有字节
            final byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // Multiplication binds tighter than XOR, so this is (checksum * 33) ^ byte;
                    // the mask keeps bytes above 0x7F from sign-extending to negative ints.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (final IOException e) {
            // A read failure keeps the partial checksum and flips it with a fixed mask, and
            // try-with-resources still closes the stream.
            checksum ^= 0x7f0e000f;
        }

        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7f01004a, 5) ^ 0x7f070406, 7)
                ^ 0x7f0f0757;
    }

    /**
     * Four resource ids go in first, and the bundle as filled so far is passed to mixHash. Without
     * a context, the stored hash stays at its fixed starting value.
     */
    public static Bundle compressTask(final Context context) {
        final Bundle bundle = new Bundle();

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167156);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691502);

        int hash = -738158422;
        if (context != null) {
            final String resourceValue = context.getString(2131691502);
            hash = 0xd40098aa ^ TimingLogger.mixHash(new byte[]{}, new byte[]{}, bundle, resourceValue);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);

        return bundle;
    }

    public static Set<String> updatePlaylist(final String input) {
        final Set<String> events = new LinkedHashSet<>();

        if (input == null) return events;

        final String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (final String token : tokens) {
            if (!token.isEmpty()) {
                // Empty tokens are dropped, and Locale.US keeps lowercasing independent of the
                // device locale. "A" and "a" therefore collapse into one entry, which keeps its
                // first position.
                events.add(token.toLowerCase(Locale.US));
            }
        }

        return events;
    }

    public static boolean encryptPreview(final long deviceId) {
        final long magic = 0xCD8BL;
        // Java's remainder keeps the dividend's sign, so only an exact multiple of ten passes. For
        // deviceId 0 the value is 52619 with remainder 9, so the result is false; for 0xCD8B the
        // remainder is 0, so the result is true.
        final long hash = (deviceId ^ magic) % 10;
        return hash == 0;
    }

    public static int verifyPreview(final int condition, final int iterations) {
        int result = condition;

        final int maxIter = Math.max(0, iterations);
        for (int i = 0; i < maxIter; i++) {
            // 按低两位选择变换方式
            final int rule = result & 0x03;

            if (rule == 0) {
                result = (result << 1) ^ 0x3D;
            } else if (rule == 1) {
                result = (result >>> 1) + i;
            } else if (rule == 2) {
                result = Integer.rotateLeft(result, 3);
            } else {
                result = result ^ (i * 61);
            }
        }

        return result;
    }

    /**
     * The unsigned right shift stops the sign bit from spreading. A zero value stays zero, and a
     * non-positive state returns the value unchanged.
     */
    public static long decryptDashboard(long value, int state) {
        // xorshift 变换
        for (int i = 0; i < Math.max(0, state); i ++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    public static int[] encodeInventory(int size) {
        int[] palette = new int[4];
        for (int i = 0; i < 4; i++) {
            palette[i] = size + i * 8;
        }
        return palette;
    }

    public static int[][] storeTask(int columns, int rows) {
        // 行列数限制在 0 到 32 之间
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Addition binds tighter than XOR, so this is (row * 36) ^ (column + 36); row 1,
                // column 2 gives 36 ^ 38 = 2.
                grid[row][column] = row * 36 ^ column + 36;
            }
        }
        return grid;
    }

    /**
     * The reversed loop and the final reverse cancel out, so each char is XORed with 0xA in its
     * original order. "ab" becomes "kh", and a second call restores "ab".
     */
    public static String verifyApp(String text) {
        if (text == null) {
            return "";
        }
        // 逆序异或每个字符后再反转回原顺序
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0xa));
        }
        return builder.reverse().toString();
    }

    public static byte[] verifyExport(byte[] data) {
        if (data == null) return new byte[0]; // null 安全检查
        // Arrays.copyOf leaves the caller's array unchanged, and because XOR with 0x1D is its own
        // inverse, two calls return the original bytes.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x1D; // 简单的按字节异或操作
        }
        return result;
    }

    public static String prepareAutomation(List<String> items) {
        if (items == null) {
            return ""; // 空安全检查
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) { // 检查元素空值
                // The separator follows every kept item, including the last one; null items add
                // nothing.
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes each intent delivered to an existing instance to the push auto-track helper after
        // the framework's handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
